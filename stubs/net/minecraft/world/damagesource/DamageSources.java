// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.damagesource;

/** A level's damage sources. */
public class DamageSources {
	private final DamageSource generic = new DamageSource("generic");

	/** Generic damage. */
	public DamageSource m_269264_() {
		return generic;
	}
}
