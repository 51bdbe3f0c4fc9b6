/*
 * Checks the creative-tab contents the loaded mod builds: the building-blocks tab gets exactly the
 * 64 items of ZenvilinModItems in declaration order, and a different tab gets nothing.
 */
package net.zenvilin.init;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.LoadedMod;

class ZenvilinModTabsTest {
	@Test
	void theBuildingBlocksTabGetsTheItemsInOrderAndAnotherTabNone() throws Exception {
		List<Item> items = LoadedMod.<Item>entries(ZenvilinModItems.class).stream().map(RegistryObject::get).toList();
		assertEquals(64, items.size());
		assertEquals(items, LoadedMod.LOADER.buildTab(CreativeModeTabs.f_256788_));
		// With no namespace this is minecraft:natural_blocks, a tab key other than
		// building_blocks, so the empty list shows the mod adds nothing there.
		assertEquals(List.of(), LoadedMod.LOADER.buildTab(ResourceKey.create(Registries.f_279569_, new ResourceLocation("natural_blocks"))));
	}
}
