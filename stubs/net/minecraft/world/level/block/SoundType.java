// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.block;

/** The sounds a block makes. */
public record SoundType(String name) {
	/** Stone. */
	public static final SoundType f_56742_ = new SoundType("stone");
}
