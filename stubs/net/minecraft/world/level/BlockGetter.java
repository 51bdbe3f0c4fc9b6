// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Reads blocks by position. */
public interface BlockGetter {
	/** The block at pos, or null where there is none. */
	BlockState getBlockState(BlockPos pos);
}
