/*
 * Defines a block type with no logic of its own beyond the constructor's property chain and a
 * constant 15 returned for every state and position.
 */
package net.zenvilin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class VolcanicCobbleBlock extends Block {
	public VolcanicCobbleBlock() {
		// This chain matches WallTileBlock's exactly, but the classes are separate, so editing one
		// leaves the other unchanged.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 6f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
