/*
 * Gives each listed block from ZenvilinModBlocks a placeable item under the zenvilin namespace.
 * Each public field calls the one-argument block helper, which supplies default item properties
 * and passes on to the two-argument helper. That helper queues a supplier on REGISTRY, so no
 * BlockItem is built until the item registry is filled. REGISTRY must be declared above the
 * fields, because static initializers run top to bottom and every field uses it. The queued items
 * take effect only once REGISTRY is attached to the mod event bus, and Forge fills blocks before
 * items, so each block exists when its supplier runs.
 */
package net.zenvilin.init;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZenvilinModItems {
	/**
	 * Holds the queued item suppliers in declaration order. DeferredRegister.register refuses a
	 * second entry under a name it already holds and refuses new entries once its registry event
	 * has fired. So two fields deriving the same name would fail as this class loads, and so would
	 * loading the class for the first time after that event.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "zenvilin");
	/**
	 * Each field is a handle whose get() yields the BlockItem only after the item registry has
	 * been populated; reading it during class initialization or earlier registry work fails.
	 */
	public static final RegistryObject<Item> SLATE_BRICKS = block(ZenvilinModBlocks.SLATE_BRICKS);
	public static final RegistryObject<Item> CRACKED_SLATE = block(ZenvilinModBlocks.CRACKED_SLATE);
	public static final RegistryObject<Item> SHADOW_STONE = block(ZenvilinModBlocks.SHADOW_STONE);
	public static final RegistryObject<Item> WORN_BASALT = block(ZenvilinModBlocks.WORN_BASALT);
	public static final RegistryObject<Item> DEEP_CAVERN_WALL = block(ZenvilinModBlocks.DEEP_CAVERN_WALL);
	public static final RegistryObject<Item> ANCIENT_MASONRY = block(ZenvilinModBlocks.ANCIENT_MASONRY);
	public static final RegistryObject<Item> OBSIDIAN_BRICK = block(ZenvilinModBlocks.OBSIDIAN_BRICK);
	public static final RegistryObject<Item> DARKSTONE_BLOCK = block(ZenvilinModBlocks.DARKSTONE_BLOCK);
	public static final RegistryObject<Item> LAVA_CRUST = block(ZenvilinModBlocks.LAVA_CRUST);
	public static final RegistryObject<Item> MOLTEN_COBBLE = block(ZenvilinModBlocks.MOLTEN_COBBLE);
	public static final RegistryObject<Item> BASALT_FLOW = block(ZenvilinModBlocks.BASALT_FLOW);
	public static final RegistryObject<Item> SCORCHED_STONE = block(ZenvilinModBlocks.SCORCHED_STONE);
	public static final RegistryObject<Item> MAGMA_VEINS = block(ZenvilinModBlocks.MAGMA_VEINS);
	public static final RegistryObject<Item> ASHROCK = block(ZenvilinModBlocks.ASHROCK);
	public static final RegistryObject<Item> IGNEOUS_BLOCK = block(ZenvilinModBlocks.IGNEOUS_BLOCK);
	public static final RegistryObject<Item> CHARRED_BRICK = block(ZenvilinModBlocks.CHARRED_BRICK);
	public static final RegistryObject<Item> PEBBLED_STONE = block(ZenvilinModBlocks.PEBBLED_STONE);
	public static final RegistryObject<Item> IRONSTONE = block(ZenvilinModBlocks.IRONSTONE);
	public static final RegistryObject<Item> COBBLED_ORE = block(ZenvilinModBlocks.COBBLED_ORE);
	public static final RegistryObject<Item> HEWN_ROCK = block(ZenvilinModBlocks.HEWN_ROCK);
	public static final RegistryObject<Item> REINFORCED_STONE = block(ZenvilinModBlocks.REINFORCED_STONE);
	public static final RegistryObject<Item> GRIMSTONE = block(ZenvilinModBlocks.GRIMSTONE);
	public static final RegistryObject<Item> VOLCANIC_COBBLE = block(ZenvilinModBlocks.VOLCANIC_COBBLE);
	public static final RegistryObject<Item> HEAVY_ROCK_BRICK = block(ZenvilinModBlocks.HEAVY_ROCK_BRICK);
	public static final RegistryObject<Item> MOSSY_STONE = block(ZenvilinModBlocks.MOSSY_STONE);
	public static final RegistryObject<Item> VINE_COVERED_ROCK = block(ZenvilinModBlocks.VINE_COVERED_ROCK);
	public static final RegistryObject<Item> ANCIENT_MOSS_BRICK = block(ZenvilinModBlocks.ANCIENT_MOSS_BRICK);
	public static final RegistryObject<Item> VERDANT_STONE = block(ZenvilinModBlocks.VERDANT_STONE);
	public static final RegistryObject<Item> OVERGROWN_COBBLE = block(ZenvilinModBlocks.OVERGROWN_COBBLE);
	public static final RegistryObject<Item> FUNGAL_STONE = block(ZenvilinModBlocks.FUNGAL_STONE);
	public static final RegistryObject<Item> JUNGLE_MASONRY = block(ZenvilinModBlocks.JUNGLE_MASONRY);
	public static final RegistryObject<Item> DEEP_MOSS_BRICK = block(ZenvilinModBlocks.DEEP_MOSS_BRICK);
	/**
	 * The fields carry no per-item settings; every one goes through the default-properties helper,
	 * so any item needing its own Item.Properties must call the two-argument helper directly.
	 */
	public static final RegistryObject<Item> EMERALD_LEAVES = block(ZenvilinModBlocks.EMERALD_LEAVES);
	public static final RegistryObject<Item> TWISTING_VINES = block(ZenvilinModBlocks.TWISTING_VINES);
	public static final RegistryObject<Item> VERDIGRIS_BRICK = block(ZenvilinModBlocks.VERDIGRIS_BRICK);
	public static final RegistryObject<Item> ROOTED_STONE = block(ZenvilinModBlocks.ROOTED_STONE);
	public static final RegistryObject<Item> OVERGROWTH_BLOCK = block(ZenvilinModBlocks.OVERGROWTH_BLOCK);
	public static final RegistryObject<Item> CANOPY_BARK = block(ZenvilinModBlocks.CANOPY_BARK);
	public static final RegistryObject<Item> JADE_BRICK = block(ZenvilinModBlocks.JADE_BRICK);
	public static final RegistryObject<Item> NATURE_TILE = block(ZenvilinModBlocks.NATURE_TILE);
	public static final RegistryObject<Item> CRYSTAL_ICE = block(ZenvilinModBlocks.CRYSTAL_ICE);
	public static final RegistryObject<Item> GLACIAL_FLOW = block(ZenvilinModBlocks.GLACIAL_FLOW);
	public static final RegistryObject<Item> FROZEN_WAVES = block(ZenvilinModBlocks.FROZEN_WAVES);
	public static final RegistryObject<Item> RIMED_ICE = block(ZenvilinModBlocks.RIMED_ICE);
	public static final RegistryObject<Item> FRACTURED_ICE = block(ZenvilinModBlocks.FRACTURED_ICE);
	public static final RegistryObject<Item> FROSTED_WATER = block(ZenvilinModBlocks.FROSTED_WATER);
	public static final RegistryObject<Item> FROZEN_DEPTHS = block(ZenvilinModBlocks.FROZEN_DEPTHS);
	public static final RegistryObject<Item> POLAR_BLOCK = block(ZenvilinModBlocks.POLAR_BLOCK);
	public static final RegistryObject<Item> CLEAR_WATER_TILE = block(ZenvilinModBlocks.CLEAR_WATER_TILE);
	public static final RegistryObject<Item> RIPPLED_WATER = block(ZenvilinModBlocks.RIPPLED_WATER);
	public static final RegistryObject<Item> GLACIER_SURFACE = block(ZenvilinModBlocks.GLACIER_SURFACE);
	public static final RegistryObject<Item> COLD_STREAM = block(ZenvilinModBlocks.COLD_STREAM);
	public static final RegistryObject<Item> FROZEN_SHARD = block(ZenvilinModBlocks.FROZEN_SHARD);
	public static final RegistryObject<Item> THICK_ICE_TILE = block(ZenvilinModBlocks.THICK_ICE_TILE);
	public static final RegistryObject<Item> ICICLE_LAYER = block(ZenvilinModBlocks.ICICLE_LAYER);
	public static final RegistryObject<Item> GLACIAL_BRICK = block(ZenvilinModBlocks.GLACIAL_BRICK);
	public static final RegistryObject<Item> RED_BRICK = block(ZenvilinModBlocks.RED_BRICK);
	public static final RegistryObject<Item> MORTARED_BRICK = block(ZenvilinModBlocks.MORTARED_BRICK);
	public static final RegistryObject<Item> OLD_MASONRY = block(ZenvilinModBlocks.OLD_MASONRY);
	public static final RegistryObject<Item> COMPACT_BRICK = block(ZenvilinModBlocks.COMPACT_BRICK);
	public static final RegistryObject<Item> CLAY_BRICK = block(ZenvilinModBlocks.CLAY_BRICK);
	public static final RegistryObject<Item> WALL_TILE = block(ZenvilinModBlocks.WALL_TILE);
	public static final RegistryObject<Item> REDSTONE_BRICK = block(ZenvilinModBlocks.REDSTONE_BRICK);
	/**
	 * Last of the 64 item fields, which correspond one for one to the 64 tab entries added in
	 * ZenvilinModTabs.
	 */
	public static final RegistryObject<Item> OLD_REDSTONE_BRICK = block(ZenvilinModBlocks.OLD_REDSTONE_BRICK);

	/**
	 * Builds a new Item.Properties on each call, so no two items share one properties object and a
	 * later change to one item's properties cannot reach another.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return block(block, new Item.Properties());
	}

	private static RegistryObject<Item> block(RegistryObject<Block> block, Item.Properties properties) {
		// The item's name is the block id passed through m_135815_, so an item always takes its
		// name from its block rather than from the field. The lambda holds off block.get() until
		// the item registry event, because at static-initialization time the block registry is not
		// yet filled and get() would fail. The properties object is captured and handed to
		// BlockItem unchanged.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), properties));
	}
}
