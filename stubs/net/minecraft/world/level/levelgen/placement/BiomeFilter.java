// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

/** Keeps a position only where the biome lists the feature. */
public class BiomeFilter extends PlacementModifier {
	public static BiomeFilter m_191561_() {
		return new BiomeFilter();
	}

	@Override
	public Stream<BlockPos> getPositions(Biome biome, PlacedFeature feature, Random random, BlockPos pos) {
		return biome.lists(feature) ? Stream.of(pos) : Stream.empty();
	}
}
