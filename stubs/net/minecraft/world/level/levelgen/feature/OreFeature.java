// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.feature;

import java.util.Random;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

/** A vein of one block. */
public class OreFeature extends Feature<OreConfiguration> {
	public OreFeature(Codec<OreConfiguration> configCodec) {
		super(configCodec);
	}

	/**
	 * Places up to size blocks of the configured state in a cluster around the origin, each only
	 * where the rule test accepts the block already there.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		OreConfiguration config = context.config();
		WorldGenLevel level = context.m_159774_();
		Random random = context.random();
		boolean placed = false;
		for (int i = 0; i < config.size(); i++) {
			// Only the 27 blocks within one of the origin are reachable, unlike the game's wider
			// vein.
			BlockPos pos = context.origin().offset(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
			BlockState there = level.getBlockState(pos);
			if (there != null && config.target().m_7715_(there, random)) {
				level.setBlock(pos, config.state());
				placed = true;
			}
		}
		return placed;
	}
}
