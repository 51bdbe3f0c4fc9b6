// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.event.world;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the game bus while a biome loads. */
public class BiomeLoadingEvent extends Event {
	private final Biome biome;

	public BiomeLoadingEvent(Biome biome) {
		this.biome = biome;
	}

	public ResourceLocation getName() {
		return biome.name();
	}

	/** Its generation settings: the placed features per step. */
	public Biome getGeneration() {
		return biome;
	}
}
