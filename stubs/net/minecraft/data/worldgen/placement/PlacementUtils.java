// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
	private static final Registry<PlacedFeature> PLACED_FEATURES = new Registry<>("worldgen/placed_feature");

	/** Registers the configured feature with its modifiers under id; returns its holder. */
	public static Holder<PlacedFeature> m_206509_(String id, Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
		return Holder.of(Registry.m_122965_(PLACED_FEATURES, new ResourceLocation(id), new PlacedFeature(feature, placement)));
	}
}
