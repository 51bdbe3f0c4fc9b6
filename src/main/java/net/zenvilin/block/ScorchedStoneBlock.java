/*
 * Defines a block type whose constructor fixes its properties and which reports a constant 15 from
 * m_7753_. Each m_141947_ call first runs the parent handling, then passes the same world and
 * entity to SimpledealProcedure.
 */
package net.zenvilin.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.zenvilin.procedures.SimpledealProcedure;

public class ScorchedStoneBlock extends Block {
	public ScorchedStoneBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56742_).m_60913_(2f, 10f).m_60953_(s -> 7).m_60999_().m_280658_(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		// The value ignores state, world and position, so every placed copy answers alike.
		return 15;
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		// Running after super means the inherited handling still happens before the procedure.
		SimpledealProcedure.execute(world, entity);
	}
}
