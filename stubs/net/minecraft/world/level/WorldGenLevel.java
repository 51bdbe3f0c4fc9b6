// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** The level as world generation sees it. */
public interface WorldGenLevel extends BlockGetter {
	/** The level it writes to. */
	Level m_6018_();

	void setBlock(BlockPos pos, BlockState state);
}
