// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

/** What an ore vein replaces, with what, and how many blocks at most. */
public record OreConfiguration(RuleTest target, BlockState state, int size) {
	/** Its codec; the configurations here are kept as objects, so it takes one as it is. */
	public static final Codec<OreConfiguration> f_67837_ = OreConfiguration.class::cast;
}
