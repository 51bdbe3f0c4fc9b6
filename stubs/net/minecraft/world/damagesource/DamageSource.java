// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.damagesource;

/** What hurt an entity. */
public record DamageSource(String type) {
}
