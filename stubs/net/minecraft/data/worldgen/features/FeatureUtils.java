// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.data.worldgen.features;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;

public final class FeatureUtils {
	private static final Registry<ConfiguredFeature<?, ?>> CONFIGURED_FEATURES = new Registry<>("worldgen/configured_feature");

	/** Registers the feature with its configuration under id; returns its holder. */
	public static <FC, F extends Feature<FC>> Holder<ConfiguredFeature<FC, ?>> m_206488_(String id, F feature, FC config) {
		return Holder.of(Registry.m_122965_(CONFIGURED_FEATURES, new ResourceLocation(id), new ConfiguredFeature<FC, F>(feature, config)));
	}
}
