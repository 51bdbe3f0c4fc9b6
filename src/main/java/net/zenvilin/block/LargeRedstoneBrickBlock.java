/*
 * Declares a block configured in its constructor, whose m_7753_ override answers 15 without
 * reading its arguments.
 */
package net.zenvilin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class LargeRedstoneBrickBlock extends Block {
	public LargeRedstoneBrickBlock() {
		// It passes 2.5f and 10f to m_60913_, so the first value is above the 2f used by the other
		// blocks, while the second matches the SimpledealProcedure blocks; there is no m_60953_
		// call.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2.5f, 10f).m_60999_()
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// It returns the same value for every call.
		return 15;
	}
}
