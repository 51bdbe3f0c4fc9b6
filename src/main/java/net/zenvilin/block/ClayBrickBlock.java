/*
 * Defines a plain block whose properties are all set in the constructor, with one override,
 * m_7753_, that answers 15 for every state, world and position.
 */
package net.zenvilin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ClayBrickBlock extends Block {
	public ClayBrickBlock() {
		// It passes 6f instead of 10f as the second m_60913_ value and makes no m_60953_ call.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 6f).m_60999_()
				.m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The arguments are never read.
		return 15;
	}
}
