/*
 * Checks that the item registry holds exactly 64 items, and that each block from ZenvilinModBlocks
 * has a BlockItem under its own id that places that very block.
 */
package net.zenvilin.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.LoadedMod;

class ZenvilinModItemsTest {
	@Test
	void eachBlockHasItsBlockItemUnderTheSameId() throws Exception {
		assertEquals(64, ForgeRegistries.ITEMS.entries().size());
		for (RegistryObject<Block> block : LoadedMod.<Block>entries(ZenvilinModBlocks.class)) {
			Item item = ForgeRegistries.ITEMS.get(block.getId());
			assertSame(block.get(), assertInstanceOf(BlockItem.class, item).getBlock());
			// Block.m_5456_ returns the first registered BlockItem for this block, so this fails
			// if another item placing it comes first.
			assertSame(item, block.get().m_5456_());
		}
	}
}
