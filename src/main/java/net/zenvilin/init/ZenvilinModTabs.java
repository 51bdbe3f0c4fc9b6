/*
 * Puts every block from ZenvilinModBlocks into one existing creative tab while the game builds
 * creative tab contents. Forge calls buildTabContentsVanilla once for each tab. The method checks
 * the tab key and only then makes its 64 additions, each reached through a block's RegistryObject.
 * It relies on ZenvilinModBlocks and ZenvilinModItems having registered their entries first, since
 * each get() and item lookup needs a populated registry.
 */
package net.zenvilin.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZenvilinModTabs {
	/**
	 * Typed for CreativeModeTab under the zenvilin namespace; like the item register, anything
	 * queued here takes effect only after it is attached to the mod event bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "zenvilin");

	/**
	 * Must stay public and static, because with the class-level annotation Forge subscribes only
	 * static methods. The handler runs once per tab, so any work placed outside the key check
	 * would repeat for every tab.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// ResourceKey instances are interned, so == on the tab key is a dependable match. Every
		// tab other than f_256788_ skips the block and receives none of these entries.
		if (tabData.getTabKey() == CreativeModeTabs.f_256788_) {
			// Entries appear in the tab in call order, which mirrors the field order in
			// ZenvilinModItems. m_5456_ is called on each block, and this list relies on each
			// block having a registered item; the listed blocks all get one in ZenvilinModItems.
			// A new block needs both an item there and a line here to show up in the tab.
			tabData.m_246326_(ZenvilinModBlocks.SLATE_BRICKS.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CRACKED_SLATE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.SHADOW_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.WORN_BASALT.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.DEEP_CAVERN_WALL.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.ANCIENT_MASONRY.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.OBSIDIAN_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.DARKSTONE_BLOCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.LAVA_CRUST.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.MOLTEN_COBBLE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.BASALT_FLOW.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.SCORCHED_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.MAGMA_VEINS.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.ASHROCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.IGNEOUS_BLOCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CHARRED_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.PEBBLED_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.IRONSTONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.COBBLED_ORE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.HEWN_ROCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.REINFORCED_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.GRIMSTONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.VOLCANIC_COBBLE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.HEAVY_ROCK_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.MOSSY_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.VINE_COVERED_ROCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.ANCIENT_MOSS_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.VERDANT_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.OVERGROWN_COBBLE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FUNGAL_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.JUNGLE_MASONRY.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.DEEP_MOSS_BRICK.get().m_5456_());

			// Every line follows the same pattern: get() resolves the block through its
			// RegistryObject and throws if that entry is absent, which would abort building this
			// tab's contents.
			tabData.m_246326_(ZenvilinModBlocks.EMERALD_LEAVES.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.TWISTING_VINES.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.VERDIGRIS_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.ROOTED_STONE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.OVERGROWTH_BLOCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CANOPY_BARK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.JADE_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.NATURE_TILE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CRYSTAL_ICE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.GLACIAL_FLOW.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FROZEN_WAVES.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.RIMED_ICE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FRACTURED_ICE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FROSTED_WATER.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FROZEN_DEPTHS.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.POLAR_BLOCK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CLEAR_WATER_TILE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.RIPPLED_WATER.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.GLACIER_SURFACE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.COLD_STREAM.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.FROZEN_SHARD.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.THICK_ICE_TILE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.ICICLE_LAYER.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.GLACIAL_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.RED_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.MORTARED_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.OLD_MASONRY.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.COMPACT_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.CLAY_BRICK.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.WALL_TILE.get().m_5456_());

			tabData.m_246326_(ZenvilinModBlocks.REDSTONE_BRICK.get().m_5456_());

			// Last of the 64 additions, one for each item field declared in ZenvilinModItems.
			tabData.m_246326_(ZenvilinModBlocks.OLD_REDSTONE_BRICK.get().m_5456_());
		}
	}
}
