// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BiomeLoadingEvent;

/** A biome: its name and the placed features added to it per generation step. */
public class Biome {
	private final ResourceLocation name;
	private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

	private Biome(ResourceLocation name) {
		this.name = name;
	}

	/** Loads a biome: posts BiomeLoadingEvent on the game bus and keeps what it added. */
	public static Biome load(ResourceLocation name) {
		Biome biome = new Biome(name);
		MinecraftForge.EVENT_BUS.post(new BiomeLoadingEvent(biome));
		return biome;
	}

	public ResourceLocation name() {
		return name;
	}

	public List<Holder<PlacedFeature>> getFeatures(GenerationStep.Decoration step) {
		return features.computeIfAbsent(step, s -> new ArrayList<>());
	}

	/** Whether any step lists the placed feature. */
	public boolean lists(PlacedFeature feature) {
		return features.values().stream().flatMap(List::stream).anyMatch(holder -> holder.value() == feature);
	}
}
