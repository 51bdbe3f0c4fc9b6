// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

/** Turns one position into the positions a placed feature is tried at. */
public abstract class PlacementModifier {
	public abstract Stream<BlockPos> getPositions(Biome biome, PlacedFeature feature, Random random, BlockPos pos);
}
