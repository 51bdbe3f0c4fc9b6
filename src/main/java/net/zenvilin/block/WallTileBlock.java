/*
 * Defines a block type configured entirely by its constructor's property chain, answering 15 from
 * m_7753_ whatever state, world or position it is given.
 */
package net.zenvilin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class WallTileBlock extends Block {
	public WallTileBlock() {
		// The same arguments as VolcanicCobbleBlock, kept in its own class so the two blocks can
		// diverge later without touching each other.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 6f).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}
}
