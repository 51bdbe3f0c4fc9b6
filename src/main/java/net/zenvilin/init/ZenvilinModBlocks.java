/*
 * Declares the mod's block register and one handle per block, each binding a lowercase id to a
 * supplier that builds the block. Java runs these static initialisers top to bottom when the class
 * is first used, so the register exists before any field calls it, and entries are added in field
 * order. No block object is built here; each lambda runs later, when the register fires, and the
 * matching RegistryObject then resolves to that instance.
 */
package net.zenvilin.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.block.AncientMasonryBlock;
import net.zenvilin.block.AncientMossBrickBlock;
import net.zenvilin.block.AshrockBlock;
import net.zenvilin.block.BasaltFlowBlock;
import net.zenvilin.block.CanopyBarkBlock;
import net.zenvilin.block.CharredBrickBlock;
import net.zenvilin.block.ClayBrickBlock;
import net.zenvilin.block.ClearWaterTileBlock;
import net.zenvilin.block.CobbledOreBlock;
import net.zenvilin.block.ColdStreamBlock;
import net.zenvilin.block.CompactBrickBlock;
import net.zenvilin.block.CrackedSlateBlock;
import net.zenvilin.block.CrystalIceBlock;
import net.zenvilin.block.DarkstoneBlockBlock;
import net.zenvilin.block.DeepCavernWallBlock;
import net.zenvilin.block.DeepMossBrickBlock;
import net.zenvilin.block.EmeraldLeavesBlock;
import net.zenvilin.block.FracturedIceBlock;
import net.zenvilin.block.FrostedWaterBlock;
import net.zenvilin.block.FrozenDepthsBlock;
import net.zenvilin.block.FrozenShardBlock;
import net.zenvilin.block.FrozenWavesBlock;
import net.zenvilin.block.FungalStoneBlock;
import net.zenvilin.block.GlacialBrickBlock;
import net.zenvilin.block.GlacialFlowBlock;
import net.zenvilin.block.GlacierSurfaceBlock;
import net.zenvilin.block.GrimstoneBlock;
import net.zenvilin.block.HeavyRockBrickBlock;
import net.zenvilin.block.HewnRockBlock;
import net.zenvilin.block.IcicleLayerBlock;
import net.zenvilin.block.IgneousBlockBlock;
import net.zenvilin.block.IronstoneBlock;
import net.zenvilin.block.JadeBrickBlock;
import net.zenvilin.block.JungleMasonryBlock;
import net.zenvilin.block.LargeRedstoneBrickBlock;
import net.zenvilin.block.LavaCrustBlock;
import net.zenvilin.block.MagmaVeinsBlock;
import net.zenvilin.block.MoltenCobbleBlock;
import net.zenvilin.block.MortaredBrickBlock;
import net.zenvilin.block.MossyStoneBlock;
import net.zenvilin.block.NatureTileBlock;
import net.zenvilin.block.ObsidianBrickBlock;
import net.zenvilin.block.OldMasonryBlock;
import net.zenvilin.block.OvergrownCobbleBlock;
import net.zenvilin.block.OvergrowthBlockBlock;
import net.zenvilin.block.PebbledStoneBlock;
import net.zenvilin.block.PolarBlockBlock;
import net.zenvilin.block.RedBrickBlock;
import net.zenvilin.block.ReinforcedStoneBlock;
import net.zenvilin.block.RimedIceBlock;
import net.zenvilin.block.RippledWaterBlock;
import net.zenvilin.block.RootedStoneBlock;
import net.zenvilin.block.ScorchedStoneBlock;
import net.zenvilin.block.ShadowStoneBlock;
import net.zenvilin.block.SlateBricksBlock;
import net.zenvilin.block.StoneBrickBlock;
import net.zenvilin.block.ThickIceTileBlock;
import net.zenvilin.block.TwistingVinesBlock;
import net.zenvilin.block.VerdantStoneBlock;
import net.zenvilin.block.VerdigrisBrickBlock;
import net.zenvilin.block.VineCoveredRockBlock;
import net.zenvilin.block.VolcanicCobbleBlock;
import net.zenvilin.block.WallTileBlock;
import net.zenvilin.block.WornBasaltBlock;

/**
 * Has no instance members; all use goes through the static fields.
 */
public class ZenvilinModBlocks {
	/**
	 * All entries live under the "zenvilin" namespace, so a full id is for example
	 * "zenvilin:slate_bricks". This register does nothing until it is attached to the mod event
	 * bus during setup. Until then none of the RegistryObject fields below resolve, and calling
	 * get on them throws.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "zenvilin");
	/**
	 * REGISTRY must stay declared above these fields, because a field placed before it would read
	 * null during static initialisation and throw. Each id must be unique within this register and
	 * use only characters legal in a resource path: lowercase letters, digits, underscores and the
	 * like. A repeated or malformed id is rejected by register, which throws while this class
	 * initialises.
	 */
	public static final RegistryObject<Block> SLATE_BRICKS = REGISTRY.register("slate_bricks", () -> new SlateBricksBlock());
	/**
	 * Field names mirror the ids in upper case, but only the string passed to register reaches the
	 * game. Renaming a field is harmless, while changing an id string makes it a different block,
	 * so anything stored under the old id no longer matches.
	 */
	public static final RegistryObject<Block> CRACKED_SLATE = REGISTRY.register("cracked_slate", () -> new CrackedSlateBlock());
	public static final RegistryObject<Block> SHADOW_STONE = REGISTRY.register("shadow_stone", () -> new ShadowStoneBlock());
	public static final RegistryObject<Block> WORN_BASALT = REGISTRY.register("worn_basalt", () -> new WornBasaltBlock());
	public static final RegistryObject<Block> DEEP_CAVERN_WALL = REGISTRY.register("deep_cavern_wall", () -> new DeepCavernWallBlock());
	public static final RegistryObject<Block> ANCIENT_MASONRY = REGISTRY.register("ancient_masonry", () -> new AncientMasonryBlock());
	public static final RegistryObject<Block> OBSIDIAN_BRICK = REGISTRY.register("obsidian_brick", () -> new ObsidianBrickBlock());
	public static final RegistryObject<Block> DARKSTONE_BLOCK = REGISTRY.register("darkstone_block", () -> new DarkstoneBlockBlock());
	public static final RegistryObject<Block> LAVA_CRUST = REGISTRY.register("lava_crust", () -> new LavaCrustBlock());
	public static final RegistryObject<Block> MOLTEN_COBBLE = REGISTRY.register("molten_cobble", () -> new MoltenCobbleBlock());
	public static final RegistryObject<Block> BASALT_FLOW = REGISTRY.register("basalt_flow", () -> new BasaltFlowBlock());
	/**
	 * Unlike the property-only classes shown beside it, ScorchedStoneBlock overrides a hook to run
	 * SimpledealProcedure, so this id carries that effect wherever the block is placed.
	 */
	public static final RegistryObject<Block> SCORCHED_STONE = REGISTRY.register("scorched_stone", () -> new ScorchedStoneBlock());
	public static final RegistryObject<Block> MAGMA_VEINS = REGISTRY.register("magma_veins", () -> new MagmaVeinsBlock());
	public static final RegistryObject<Block> ASHROCK = REGISTRY.register("ashrock", () -> new AshrockBlock());
	public static final RegistryObject<Block> IGNEOUS_BLOCK = REGISTRY.register("igneous_block", () -> new IgneousBlockBlock());
	public static final RegistryObject<Block> CHARRED_BRICK = REGISTRY.register("charred_brick", () -> new CharredBrickBlock());
	public static final RegistryObject<Block> PEBBLED_STONE = REGISTRY.register("pebbled_stone", () -> new PebbledStoneBlock());
	public static final RegistryObject<Block> IRONSTONE = REGISTRY.register("ironstone", () -> new IronstoneBlock());
	public static final RegistryObject<Block> COBBLED_ORE = REGISTRY.register("cobbled_ore", () -> new CobbledOreBlock());
	public static final RegistryObject<Block> HEWN_ROCK = REGISTRY.register("hewn_rock", () -> new HewnRockBlock());
	public static final RegistryObject<Block> REINFORCED_STONE = REGISTRY.register("reinforced_stone", () -> new ReinforcedStoneBlock());
	public static final RegistryObject<Block> GRIMSTONE = REGISTRY.register("grimstone", () -> new GrimstoneBlock());
	/**
	 * The handle is typed RegistryObject<Block>, not the concrete class. Code that needs
	 * VolcanicCobbleBlock itself must cast the result of get, and the same holds for every field
	 * here.
	 */
	public static final RegistryObject<Block> VOLCANIC_COBBLE = REGISTRY.register("volcanic_cobble", () -> new VolcanicCobbleBlock());
	public static final RegistryObject<Block> HEAVY_ROCK_BRICK = REGISTRY.register("heavy_rock_brick", () -> new HeavyRockBrickBlock());
	public static final RegistryObject<Block> MOSSY_STONE = REGISTRY.register("mossy_stone", () -> new MossyStoneBlock());
	public static final RegistryObject<Block> VINE_COVERED_ROCK = REGISTRY.register("vine_covered_rock", () -> new VineCoveredRockBlock());
	public static final RegistryObject<Block> ANCIENT_MOSS_BRICK = REGISTRY.register("ancient_moss_brick", () -> new AncientMossBrickBlock());
	public static final RegistryObject<Block> VERDANT_STONE = REGISTRY.register("verdant_stone", () -> new VerdantStoneBlock());
	public static final RegistryObject<Block> OVERGROWN_COBBLE = REGISTRY.register("overgrown_cobble", () -> new OvergrownCobbleBlock());
	public static final RegistryObject<Block> FUNGAL_STONE = REGISTRY.register("fungal_stone", () -> new FungalStoneBlock());
	public static final RegistryObject<Block> JUNGLE_MASONRY = REGISTRY.register("jungle_masonry", () -> new JungleMasonryBlock());
	public static final RegistryObject<Block> DEEP_MOSS_BRICK = REGISTRY.register("deep_moss_brick", () -> new DeepMossBrickBlock());
	public static final RegistryObject<Block> EMERALD_LEAVES = REGISTRY.register("emerald_leaves", () -> new EmeraldLeavesBlock());
	public static final RegistryObject<Block> TWISTING_VINES = REGISTRY.register("twisting_vines", () -> new TwistingVinesBlock());
	public static final RegistryObject<Block> VERDIGRIS_BRICK = REGISTRY.register("verdigris_brick", () -> new VerdigrisBrickBlock());
	public static final RegistryObject<Block> ROOTED_STONE = REGISTRY.register("rooted_stone", () -> new RootedStoneBlock());
	public static final RegistryObject<Block> OVERGROWTH_BLOCK = REGISTRY.register("overgrowth_block", () -> new OvergrowthBlockBlock());
	public static final RegistryObject<Block> CANOPY_BARK = REGISTRY.register("canopy_bark", () -> new CanopyBarkBlock());
	public static final RegistryObject<Block> JADE_BRICK = REGISTRY.register("jade_brick", () -> new JadeBrickBlock());
	public static final RegistryObject<Block> NATURE_TILE = REGISTRY.register("nature_tile", () -> new NatureTileBlock());
	/**
	 * get returns one shared Block object for every placement, so anything that should vary per
	 * position belongs in the BlockState, not in fields of the block class.
	 */
	public static final RegistryObject<Block> CRYSTAL_ICE = REGISTRY.register("crystal_ice", () -> new CrystalIceBlock());
	public static final RegistryObject<Block> GLACIAL_FLOW = REGISTRY.register("glacial_flow", () -> new GlacialFlowBlock());
	public static final RegistryObject<Block> FROZEN_WAVES = REGISTRY.register("frozen_waves", () -> new FrozenWavesBlock());
	public static final RegistryObject<Block> RIMED_ICE = REGISTRY.register("rimed_ice", () -> new RimedIceBlock());
	public static final RegistryObject<Block> FRACTURED_ICE = REGISTRY.register("fractured_ice", () -> new FracturedIceBlock());
	public static final RegistryObject<Block> FROSTED_WATER = REGISTRY.register("frosted_water", () -> new FrostedWaterBlock());
	public static final RegistryObject<Block> FROZEN_DEPTHS = REGISTRY.register("frozen_depths", () -> new FrozenDepthsBlock());
	public static final RegistryObject<Block> POLAR_BLOCK = REGISTRY.register("polar_block", () -> new PolarBlockBlock());
	public static final RegistryObject<Block> CLEAR_WATER_TILE = REGISTRY.register("clear_water_tile", () -> new ClearWaterTileBlock());
	public static final RegistryObject<Block> RIPPLED_WATER = REGISTRY.register("rippled_water", () -> new RippledWaterBlock());
	/**
	 * Each supplier lambda builds a fresh object whenever it runs. The register invokes it at
	 * registration and the RegistryObject keeps that result, so call get to fetch a block instead
	 * of running these lambdas by hand.
	 */
	public static final RegistryObject<Block> GLACIER_SURFACE = REGISTRY.register("glacier_surface", () -> new GlacierSurfaceBlock());
	public static final RegistryObject<Block> COLD_STREAM = REGISTRY.register("cold_stream", () -> new ColdStreamBlock());
	public static final RegistryObject<Block> FROZEN_SHARD = REGISTRY.register("frozen_shard", () -> new FrozenShardBlock());
	/**
	 * ThickIceTileBlock is built with 1.5f, 6f and the extra 0.9f setting, so among the classes
	 * shown this id is the one whose properties differ from the 2f and 6f pair.
	 */
	public static final RegistryObject<Block> THICK_ICE_TILE = REGISTRY.register("thick_ice_tile", () -> new ThickIceTileBlock());
	public static final RegistryObject<Block> ICICLE_LAYER = REGISTRY.register("icicle_layer", () -> new IcicleLayerBlock());
	public static final RegistryObject<Block> GLACIAL_BRICK = REGISTRY.register("glacial_brick", () -> new GlacialBrickBlock());
	public static final RegistryObject<Block> RED_BRICK = REGISTRY.register("red_brick", () -> new RedBrickBlock());
	public static final RegistryObject<Block> MORTARED_BRICK = REGISTRY.register("mortared_brick", () -> new MortaredBrickBlock());
	public static final RegistryObject<Block> OLD_MASONRY = REGISTRY.register("old_masonry", () -> new OldMasonryBlock());
	public static final RegistryObject<Block> COMPACT_BRICK = REGISTRY.register("compact_brick", () -> new CompactBrickBlock());
	public static final RegistryObject<Block> CLAY_BRICK = REGISTRY.register("clay_brick", () -> new ClayBrickBlock());
	/**
	 * WallTileBlock and VolcanicCobbleBlock build identical property chains, yet as separate ids
	 * they are distinct blocks, and a placed wall_tile never matches a check for volcanic_cobble.
	 */
	public static final RegistryObject<Block> WALL_TILE = REGISTRY.register("wall_tile", () -> new WallTileBlock());
	/**
	 * The id redstone_brick is backed by StoneBrickBlock, so looking up this block's code by its
	 * id leads to StoneBrickBlock, not to a class named after redstone.
	 */
	public static final RegistryObject<Block> REDSTONE_BRICK = REGISTRY.register("redstone_brick", () -> new StoneBrickBlock());
	/**
	 * Likewise old_redstone_brick constructs LargeRedstoneBrickBlock. The field, the id and the
	 * class name each differ, so keep all three in view when moving or renaming this entry.
	 */
	public static final RegistryObject<Block> OLD_REDSTONE_BRICK = REGISTRY.register("old_redstone_brick", () -> new LargeRedstoneBrickBlock());
}
