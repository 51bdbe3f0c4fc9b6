// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

/** Something that lives in a level and has health. */
public class Entity {
	private float health;

	public Entity(float health) {
		this.health = health;
	}

	public float health() {
		return health;
	}

	/** Hurts the entity: takes the amount off its health and says it did. */
	public boolean m_6469_(DamageSource source, float amount) {
		health -= amount;
		return true;
	}
}
