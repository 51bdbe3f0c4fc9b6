// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.placement;

import java.util.Random;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;

/** n tries per chunk. */
public class CountPlacement extends PlacementModifier {
	private final int count;

	private CountPlacement(int count) {
		this.count = count;
	}

	public static CountPlacement m_191628_(int count) {
		return new CountPlacement(count);
	}

	@Override
	public Stream<BlockPos> getPositions(Biome biome, PlacedFeature feature, Random random, BlockPos pos) {
		return Stream.generate(() -> pos).limit(count);
	}
}
