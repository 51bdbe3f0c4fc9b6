/*
 * Checks the loaded mod from two sides: the block register's static entries must match the block
 * registry one for one and in order, with a few sampled properties, and stepping on a hot block
 * must cost an entity 1 health while a plain block costs none.
 */
package net.zenvilin.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.LoadedMod;
import net.zenvilin.init.ZenvilinModBlocks;

class ZenvilinBlocksTest {
	@Test
	void registersTheBlocksOfZenvilinModBlocksWithTheirClassesProperties() throws Exception {
		// Calling into LoadedMod first also runs its static load of the mod, so the registry is
		// filled before it is read below.
		List<RegistryObject<Block>> entries = LoadedMod.entries(ZenvilinModBlocks.class);
		assertEquals(64, entries.size());
		// Comparing the ordered ids with the registry's key set fails on any extra registered
		// block, any missing one, or a different order.
		assertEquals(entries.stream().map(RegistryObject::getId).toList(), List.copyOf(ForgeRegistries.BLOCKS.entries().keySet()));
		for (RegistryObject<Block> entry : entries)
			assertSame(ForgeRegistries.BLOCKS.get(entry.getId()), entry.get());

		Block hot = LoadedMod.block("scorched_stone");
		assertEquals(7, hot.m_49966_().lightEmission());
		assertEquals(2f, hot.properties().destroyTime());
		assertEquals(10f, hot.properties().explosionResistance());
		assertEquals(0.9f, LoadedMod.block("crystal_ice").properties().friction());
		assertEquals(0, LoadedMod.block("red_brick").m_49966_().lightEmission());
	}

	@Test
	void steppingOnAHotBlockDeals1DamageAndOnAPlainBlockNone() {
		Level level = new Level(Level.f_46428_);
		BlockPos hot = new BlockPos(0, 64, 0);
		BlockPos plain = new BlockPos(1, 64, 0);
		level.setBlock(hot, LoadedMod.block("scorched_stone").m_49966_());
		level.setBlock(plain, LoadedMod.block("red_brick").m_49966_());
		Entity entity = new Entity(20);

		level.stepOn(hot, entity);
		// The entity built with 20 ends at 19 after one step on the hot block, a drop of 1; the
		// same 19 after the plain block shows it dealt nothing.
		assertEquals(19f, entity.health());
		level.stepOn(plain, entity);
		assertEquals(19f, entity.health());
	}
}
