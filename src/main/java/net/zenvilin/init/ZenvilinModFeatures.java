/*
 * Builds one deferred Feature registration and one biome-placement record for each ore entry while
 * the class initializes, then uses those records whenever a biome loads. Every static field
 * initializer calls register. That call queues the Feature supplier on the DeferredRegister and
 * appends a FeatureRegistration to a shared list. The BiomeLoadingEvent handler later walks that
 * list in declaration order and adds each placed feature to the generation stage of each matching
 * biome. The list is the only state the two phases share, so static initialization must fill it
 * completely before any biome loads.
 */
package net.zenvilin.init;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.world.features.ores.AncientMossBrickFeature;
import net.zenvilin.world.features.ores.AshrockFeature;
import net.zenvilin.world.features.ores.BasaltFlowFeature;
import net.zenvilin.world.features.ores.CanopyBarkFeature;
import net.zenvilin.world.features.ores.CharredBrickFeature;
import net.zenvilin.world.features.ores.ClearWaterTileFeature;
import net.zenvilin.world.features.ores.CobbledOreFeature;
import net.zenvilin.world.features.ores.ColdStreamFeature;
import net.zenvilin.world.features.ores.CrackedSlateFeature;
import net.zenvilin.world.features.ores.CrystalIceFeature;
import net.zenvilin.world.features.ores.EmeraldLeavesFeature;
import net.zenvilin.world.features.ores.FracturedIceFeature;
import net.zenvilin.world.features.ores.FrostedWaterFeature;
import net.zenvilin.world.features.ores.FrozenDepthsFeature;
import net.zenvilin.world.features.ores.FrozenShardFeature;
import net.zenvilin.world.features.ores.FrozenWavesFeature;
import net.zenvilin.world.features.ores.FungalStoneFeature;
import net.zenvilin.world.features.ores.GlacialFlowFeature;
import net.zenvilin.world.features.ores.GlacierSurfaceFeature;
import net.zenvilin.world.features.ores.GrimstoneFeature;
import net.zenvilin.world.features.ores.HewnRockFeature;
import net.zenvilin.world.features.ores.IcicleLayerFeature;
import net.zenvilin.world.features.ores.IgneousBlockFeature;
import net.zenvilin.world.features.ores.IronstoneFeature;
import net.zenvilin.world.features.ores.JadeBrickFeature;
import net.zenvilin.world.features.ores.JungleMasonryFeature;
import net.zenvilin.world.features.ores.LavaCrustFeature;
import net.zenvilin.world.features.ores.MagmaVeinsFeature;
import net.zenvilin.world.features.ores.MoltenCobbleFeature;
import net.zenvilin.world.features.ores.MossyStoneFeature;
import net.zenvilin.world.features.ores.NatureTileFeature;
import net.zenvilin.world.features.ores.OvergrownCobbleFeature;
import net.zenvilin.world.features.ores.OvergrowthBlockFeature;
import net.zenvilin.world.features.ores.PebbledStoneFeature;
import net.zenvilin.world.features.ores.PolarBlockFeature;
import net.zenvilin.world.features.ores.ReinforcedStoneFeature;
import net.zenvilin.world.features.ores.RimedIceFeature;
import net.zenvilin.world.features.ores.RippledWaterFeature;
import net.zenvilin.world.features.ores.RootedStoneFeature;
import net.zenvilin.world.features.ores.ScorchedStoneFeature;
import net.zenvilin.world.features.ores.ShadowStoneFeature;
import net.zenvilin.world.features.ores.SlateBricksFeature;
import net.zenvilin.world.features.ores.ThickIceTileFeature;
import net.zenvilin.world.features.ores.TwistingVinesFeature;
import net.zenvilin.world.features.ores.VerdantStoneFeature;
import net.zenvilin.world.features.ores.VineCoveredRockFeature;
import net.zenvilin.world.features.ores.VolcanicCobbleFeature;

// Registers the mod's ore features and adds each one to the biomes it generates in.
@Mod.EventBusSubscriber
public class ZenvilinModFeatures {
	/**
	 * Each register call on this deferred register only records a name and a supplier. The
	 * supplier runs when Forge fires the registry event for features, so the RegistryObject fields
	 * below stay unresolved until then. Each name passed in joins this namespace to form an id
	 * such as zenvilin:slate_bricks.
	 */
	public static final DeferredRegister<Feature<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.FEATURES, "zenvilin");
	/**
	 * This must be declared above the feature fields. Java runs static initializers in textual
	 * order, and every feature field calls register, which adds to this list. Moved below them,
	 * the list would still be null at that moment, and class initialization would fail with a
	 * NullPointerException. Entries are appended in field order and never removed.
	 */
	private static final List<FeatureRegistration> FEATURE_REGISTRATIONS = new ArrayList<>();
	
	/**
	 * Each entry pairs a registry path with two method references from its feature class. The
	 * feature reference supplies the Feature instance to the registry, and the placedFeature
	 * reference supplies the placed holder used at biome load, so neither object is built while
	 * this class initializes. GENERATE_BIOMES, by contrast, is read right here as a plain field
	 * value.
	 */
	public static final RegistryObject<Feature<?>> SLATE_BRICKS = register("slate_bricks", SlateBricksFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, SlateBricksFeature.GENERATE_BIOMES, SlateBricksFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CRACKED_SLATE = register("cracked_slate", CrackedSlateFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrackedSlateFeature.GENERATE_BIOMES, CrackedSlateFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SHADOW_STONE = register("shadow_stone", ShadowStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ShadowStoneFeature.GENERATE_BIOMES, ShadowStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> LAVA_CRUST = register("lava_crust", LavaCrustFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, LavaCrustFeature.GENERATE_BIOMES, LavaCrustFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MOLTEN_COBBLE = register("molten_cobble", MoltenCobbleFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, MoltenCobbleFeature.GENERATE_BIOMES, MoltenCobbleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> BASALT_FLOW = register("basalt_flow", BasaltFlowFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, BasaltFlowFeature.GENERATE_BIOMES, BasaltFlowFeature::placedFeature));
	public static final RegistryObject<Feature<?>> SCORCHED_STONE = register("scorched_stone", ScorchedStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ScorchedStoneFeature.GENERATE_BIOMES, ScorchedStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MAGMA_VEINS = register("magma_veins", MagmaVeinsFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, MagmaVeinsFeature.GENERATE_BIOMES, MagmaVeinsFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ASHROCK = register("ashrock", AshrockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, AshrockFeature.GENERATE_BIOMES, AshrockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> IGNEOUS_BLOCK = register("igneous_block", IgneousBlockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, IgneousBlockFeature.GENERATE_BIOMES, IgneousBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CHARRED_BRICK = register("charred_brick", CharredBrickFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CharredBrickFeature.GENERATE_BIOMES, CharredBrickFeature::placedFeature));
	public static final RegistryObject<Feature<?>> PEBBLED_STONE = register("pebbled_stone", PebbledStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PebbledStoneFeature.GENERATE_BIOMES, PebbledStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> IRONSTONE = register("ironstone", IronstoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, IronstoneFeature.GENERATE_BIOMES, IronstoneFeature::placedFeature));
	/**
	 * Every entry in this list uses the UNDERGROUND_ORES stage, so all of them land in the same
	 * per-biome feature list. An entry meant for another decoration step only needs a different
	 * first argument in its FeatureRegistration.
	 */
	public static final RegistryObject<Feature<?>> COBBLED_ORE = register("cobbled_ore", CobbledOreFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CobbledOreFeature.GENERATE_BIOMES, CobbledOreFeature::placedFeature));
	public static final RegistryObject<Feature<?>> HEWN_ROCK = register("hewn_rock", HewnRockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, HewnRockFeature.GENERATE_BIOMES, HewnRockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> REINFORCED_STONE = register("reinforced_stone", ReinforcedStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ReinforcedStoneFeature.GENERATE_BIOMES, ReinforcedStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GRIMSTONE = register("grimstone", GrimstoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GrimstoneFeature.GENERATE_BIOMES, GrimstoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> VOLCANIC_COBBLE = register("volcanic_cobble", VolcanicCobbleFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, VolcanicCobbleFeature.GENERATE_BIOMES, VolcanicCobbleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> MOSSY_STONE = register("mossy_stone", MossyStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, MossyStoneFeature.GENERATE_BIOMES, MossyStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> VINE_COVERED_ROCK = register("vine_covered_rock", VineCoveredRockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, VineCoveredRockFeature.GENERATE_BIOMES, VineCoveredRockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ANCIENT_MOSS_BRICK = register("ancient_moss_brick", AncientMossBrickFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, AncientMossBrickFeature.GENERATE_BIOMES, AncientMossBrickFeature::placedFeature));
	public static final RegistryObject<Feature<?>> VERDANT_STONE = register("verdant_stone", VerdantStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, VerdantStoneFeature.GENERATE_BIOMES, VerdantStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> OVERGROWN_COBBLE = register("overgrown_cobble", OvergrownCobbleFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, OvergrownCobbleFeature.GENERATE_BIOMES, OvergrownCobbleFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FUNGAL_STONE = register("fungal_stone", FungalStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FungalStoneFeature.GENERATE_BIOMES, FungalStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> JUNGLE_MASONRY = register("jungle_masonry", JungleMasonryFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, JungleMasonryFeature.GENERATE_BIOMES, JungleMasonryFeature::placedFeature));
	public static final RegistryObject<Feature<?>> EMERALD_LEAVES = register("emerald_leaves", EmeraldLeavesFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, EmeraldLeavesFeature.GENERATE_BIOMES, EmeraldLeavesFeature::placedFeature));
	public static final RegistryObject<Feature<?>> TWISTING_VINES = register("twisting_vines", TwistingVinesFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, TwistingVinesFeature.GENERATE_BIOMES, TwistingVinesFeature::placedFeature));
	public static final RegistryObject<Feature<?>> ROOTED_STONE = register("rooted_stone", RootedStoneFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, RootedStoneFeature.GENERATE_BIOMES, RootedStoneFeature::placedFeature));
	public static final RegistryObject<Feature<?>> OVERGROWTH_BLOCK = register("overgrowth_block", OvergrowthBlockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, OvergrowthBlockFeature.GENERATE_BIOMES, OvergrowthBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CANOPY_BARK = register("canopy_bark", CanopyBarkFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CanopyBarkFeature.GENERATE_BIOMES, CanopyBarkFeature::placedFeature));
	public static final RegistryObject<Feature<?>> JADE_BRICK = register("jade_brick", JadeBrickFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, JadeBrickFeature.GENERATE_BIOMES, JadeBrickFeature::placedFeature));
	public static final RegistryObject<Feature<?>> NATURE_TILE = register("nature_tile", NatureTileFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, NatureTileFeature.GENERATE_BIOMES, NatureTileFeature::placedFeature));
	/**
	 * Position in this list sets the order in which features are appended to a biome's
	 * UNDERGROUND_ORES list, because the handler walks the list in declaration order. In a biome
	 * that matches both, SLATE_BRICKS is added before CRACKED_SLATE, and ICICLE_LAYER is always
	 * added last among the matches.
	 */
	public static final RegistryObject<Feature<?>> CRYSTAL_ICE = register("crystal_ice", CrystalIceFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, CrystalIceFeature.GENERATE_BIOMES, CrystalIceFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GLACIAL_FLOW = register("glacial_flow", GlacialFlowFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GlacialFlowFeature.GENERATE_BIOMES, GlacialFlowFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FROZEN_WAVES = register("frozen_waves", FrozenWavesFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FrozenWavesFeature.GENERATE_BIOMES, FrozenWavesFeature::placedFeature));
	public static final RegistryObject<Feature<?>> RIMED_ICE = register("rimed_ice", RimedIceFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, RimedIceFeature.GENERATE_BIOMES, RimedIceFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FRACTURED_ICE = register("fractured_ice", FracturedIceFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FracturedIceFeature.GENERATE_BIOMES, FracturedIceFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FROSTED_WATER = register("frosted_water", FrostedWaterFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FrostedWaterFeature.GENERATE_BIOMES, FrostedWaterFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FROZEN_DEPTHS = register("frozen_depths", FrozenDepthsFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FrozenDepthsFeature.GENERATE_BIOMES, FrozenDepthsFeature::placedFeature));
	public static final RegistryObject<Feature<?>> POLAR_BLOCK = register("polar_block", PolarBlockFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, PolarBlockFeature.GENERATE_BIOMES, PolarBlockFeature::placedFeature));
	public static final RegistryObject<Feature<?>> CLEAR_WATER_TILE = register("clear_water_tile", ClearWaterTileFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ClearWaterTileFeature.GENERATE_BIOMES, ClearWaterTileFeature::placedFeature));
	public static final RegistryObject<Feature<?>> RIPPLED_WATER = register("rippled_water", RippledWaterFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, RippledWaterFeature.GENERATE_BIOMES, RippledWaterFeature::placedFeature));
	public static final RegistryObject<Feature<?>> GLACIER_SURFACE = register("glacier_surface", GlacierSurfaceFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, GlacierSurfaceFeature.GENERATE_BIOMES, GlacierSurfaceFeature::placedFeature));
	public static final RegistryObject<Feature<?>> COLD_STREAM = register("cold_stream", ColdStreamFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ColdStreamFeature.GENERATE_BIOMES, ColdStreamFeature::placedFeature));
	public static final RegistryObject<Feature<?>> FROZEN_SHARD = register("frozen_shard", FrozenShardFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, FrozenShardFeature.GENERATE_BIOMES, FrozenShardFeature::placedFeature));
	public static final RegistryObject<Feature<?>> THICK_ICE_TILE = register("thick_ice_tile", ThickIceTileFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, ThickIceTileFeature.GENERATE_BIOMES, ThickIceTileFeature::placedFeature));
	/**
	 * This is the last of 47 entries. A new entry needs a registry path that is unique and valid
	 * as a lowercase resource location path, because that path becomes the feature's id in the
	 * zenvilin namespace.
	 */
	public static final RegistryObject<Feature<?>> ICICLE_LAYER = register("icicle_layer", IcicleLayerFeature::feature,
	new FeatureRegistration(GenerationStep.Decoration.UNDERGROUND_ORES, IcicleLayerFeature.GENERATE_BIOMES, IcicleLayerFeature::placedFeature));

	/**
	 * One call does two separate things. The placement record goes onto FEATURE_REGISTRATIONS at
	 * once, while the Feature itself is only queued on REGISTRY. Each public field holds the
	 * returned RegistryObject, so other code can reach the Feature through that field once the
	 * registry event has run.
	 */
	private static RegistryObject<Feature<?>> register(String registryname, Supplier<Feature<?>> feature,
	FeatureRegistration featureRegistration) {
		// The record is kept even though the Feature does not exist yet, because nothing in it is
		// dereferenced until a biome loads and the handler calls the placed-feature supplier.
		FEATURE_REGISTRATIONS.add(featureRegistration);
		return REGISTRY.register(registryname, feature);
	}

	@SubscribeEvent
	public static void addFeaturesToBiomes(BiomeLoadingEvent event) {
	// Every record is checked against every biome, so with 47 entries a single biome load makes 47
	// membership checks. The total cost grows with the number of entries times the number of
	// biomes.
	for (FeatureRegistration registration : FEATURE_REGISTRATIONS) {
		// A null biome set means no restriction, so the feature goes into every biome. Otherwise
		// the biome id from event.getName() must appear in the set. For example, if a set holds
		// only biome id A, loading A adds the feature and loading any other biome B skips it. An
		// empty set matches no biome, so that entry never generates.
		if (registration.biomes() == null || registration.biomes().contains(event.getName())) {
			// getFeatures(stage) returns the builder's list for that decoration step. The
			// placed-feature supplier is called here, when a biome loads, rather than during class
			// initialization. It runs once for each matching biome, so whatever it builds or looks
			// up is resolved at that point.
			event.getGeneration().getFeatures(registration.stage()).add(registration.placedFeature().get());
		}
	}
	}

	/**
	 * This immutable bundle holds what the handler needs for one entry: the decoration step, the
	 * set of biome ids (null meaning all biomes) and a lazy supplier of the placed feature. It is
	 * private because only register creates records and only the handler reads them.
	 */
	private record FeatureRegistration(GenerationStep.Decoration stage,Set<ResourceLocation> biomes,Supplier<Holder<PlacedFeature>> placedFeature) {}
}
