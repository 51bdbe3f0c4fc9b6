// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/** A configured feature with the modifiers that choose where it is tried. */
public record PlacedFeature(Holder<? extends ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/** Runs origin through the modifiers in order and places the feature at each position left. */
	public boolean place(WorldGenLevel level, Biome biome, Random random, BlockPos origin) {
		Stream<BlockPos> positions = Stream.of(origin);
		for (PlacementModifier modifier : placement)
			positions = positions.flatMap(pos -> modifier.getPositions(biome, this, random, pos));
		boolean placed = false;
		for (BlockPos pos : (Iterable<BlockPos>) positions::iterator)
			placed |= feature.value().place(level, random, pos);
		return placed;
	}
}
