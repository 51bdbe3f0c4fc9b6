/*
 * Builds an ore feature for the CLEAR_WATER_TILE block and holds it in static fields. A single
 * feature() call creates the feature and wraps it in a configured form, whose OreConfiguration
 * pairs a private rule test with that block's state. It then wraps the configured form in a placed
 * form with four placement modifiers. placedFeature() and the public CONFIGURED_FEATURE expose
 * these results to callers. The nested rule test matches one block type, and its match type is
 * given an id when Forge common setup fires. GENERATE_BIOMES lists eight biome ids that nothing in
 * this file reads.
 */
package net.zenvilin.world.features.ores;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.OreFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTestType;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.zenvilin.init.ZenvilinModBlocks;

public class ClearWaterTileFeature extends OreFeature {
	/**
	 * Null until feature() runs; afterwards it holds the one instance wrapped into
	 * CONFIGURED_FEATURE.
	 */
	private static ClearWaterTileFeature FEATURE = null;
	/**
	 * Public and reassignable, unlike the other two holders; any read before feature() sees null.
	 */
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Creating an instance directly leaves the static holders untouched; only feature() fills
	 * them.
	 */
	public ClearWaterTileFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Must run exactly once, before placedFeature() is read: it builds the feature, registers the
	 * configured and placed forms under "zenvilin:clear_water_tile", and returns the feature for
	 * the caller to register. A second call would register the same id again.
	 */
	public static Feature<?> feature() {
		FEATURE = new ClearWaterTileFeature();
		// The configured form takes the same id as the placed form below; its OreConfiguration
		// receives the rule test INSTANCE, the state from CLEAR_WATER_TILE, and 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:clear_water_tile", FEATURE,
				new OreConfiguration(ClearWaterTileFeatureRuleTest.INSTANCE, ZenvilinModBlocks.CLEAR_WATER_TILE.get().m_49966_(), 8));
		// Must follow the assignment above, because it wraps CONFIGURED_FEATURE. The modifiers are
		// a CountPlacement, an InSquarePlacement, a HeightRangePlacement between anchors made from
		// 63 and 192, and a BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:clear_water_tile", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Returns null until feature() has run.
		return PLACED_FEATURE;
	}

	/**
	 * Set.of rejects duplicates, so listing a biome twice throws when the class initializes; ids
	 * given without a namespace fall in the minecraft namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"), new ResourceLocation("snowy_taiga"),
			new ResourceLocation("old_growth_pine_taiga"), new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ClearWaterTileFeatureRuleTest extends RuleTest {
		/**
		 * Created when the class loads, so feature() can pass it into the configuration before the
		 * setup event fires.
		 */
		static final ClearWaterTileFeatureRuleTest INSTANCE = new ClearWaterTileFeatureRuleTest();
		/**
		 * Codec.unit encodes nothing and always decodes to this same INSTANCE.
		 */
		private static final Codec<ClearWaterTileFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<ClearWaterTileFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Forge calls this static method when FMLCommonSetupEvent fires on the mod bus,
			// passing CUSTOM_MATCH with the id zenvilin:clear_water_tile_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:clear_water_tile_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// random is ignored; the result is true only when blockAt.m_60734_() equals
			// Blocks.f_50069_, the list's single entry.
			return List.of(Blocks.f_50069_).contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Returns the same CUSTOM_MATCH handed to the registry in init, which links every
			// instance to that id.
			return CUSTOM_MATCH;
		}
	}
}
