/*
 * Creates an OreFeature for THICK_ICE_TILE. When feature() is called, it registers a configured
 * and a placed feature under zenvilin:thick_ice_tile and stores them in static holders that
 * placedFeature() returns. It does not override OreFeature's placement method, so no dimension
 * check runs here. The nested rule test decides which blocks may be replaced and accepts a single
 * block kind. That rule test registers its own type during common setup on the mod bus.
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
import net.minecraft.world.level.block.Block;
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

public class ThickIceTileFeature extends OreFeature {
	/**
	 * Null until feature() runs, so placedFeature() gives null if it is called before that.
	 */
	private static ThickIceTileFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;
	public ThickIceTileFeature() {
		super(OreConfiguration.f_67837_);
	}
	public static Feature<?> feature() {
		FEATURE = new ThickIceTileFeature();
		// The target is the test INSTANCE, the state is the BlockState from m_49966_ of
		// THICK_ICE_TILE, and the OreConfiguration size is 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:thick_ice_tile", FEATURE, new OreConfiguration(ThickIceTileFeatureRuleTest.INSTANCE, ZenvilinModBlocks.THICK_ICE_TILE.get().m_49966_(), 8));
		// Modifiers apply in list order: a CountPlacement from 8, InSquarePlacement, a
		// HeightRangePlacement between anchors built from 63 and 192, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:thick_ice_tile", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Eight ids written without a namespace, which ResourceLocation resolves to the minecraft
	 * namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"), new ResourceLocation("snowy_plains"), new ResourceLocation("plains"), new ResourceLocation("snowy_taiga"), new ResourceLocation("old_growth_pine_taiga"), new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ThickIceTileFeatureRuleTest extends RuleTest {
		static final ThickIceTileFeatureRuleTest INSTANCE = new ThickIceTileFeatureRuleTest();
		private static final Codec<ThickIceTileFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * RuleTestType has one method that returns the codec, so a lambda is enough to define the
		 * type.
		 */
		private static final RuleTestType<ThickIceTileFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// FMLCommonSetupEvent triggers this through the class-level MOD bus subscription. It
			// registers CUSTOM_MATCH as zenvilin:thick_ice_tile_match through Registry.m_122965_
			// into Registry.f_122861_.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:thick_ice_tile_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			Block base_block = blockstate.m_60734_();
			// A single identity check: any state of Blocks.f_50069_ matches whatever its
			// properties, and the result does not depend on random.
			return base_block == Blocks.f_50069_;
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
