/*
 * Sets up an OreFeature that places SLATE_BRICKS, with a configured and a placed feature both
 * registered under zenvilin:slate_bricks each time feature() is called. placedFeature() returns
 * only what feature() stored, so the order of those two calls matters. Generation goes through the
 * overridden placement method, which stops outside its single allowed dimension and otherwise lets
 * OreFeature place a vein. The nested rule test chooses which existing blocks that vein can
 * replace.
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
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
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

public class SlateBricksFeature extends OreFeature {
	/**
	 * Null until feature() runs. A second call replaces the instance and both holders with new
	 * ones.
	 */
	private static SlateBricksFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;
	public SlateBricksFeature() {
		super(OreConfiguration.f_67837_);
	}
	public static Feature<?> feature() {
		FEATURE = new SlateBricksFeature();
		// OreConfiguration takes the replaceable-block test, the BlockState from m_49966_ on
		// SLATE_BRICKS, and a size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:slate_bricks", FEATURE, new OreConfiguration(SlateBricksFeatureRuleTest.INSTANCE, ZenvilinModBlocks.SLATE_BRICKS.get().m_49966_(), 8));
		// Modifiers apply in list order: a CountPlacement from 8, InSquarePlacement, a
		// HeightRangePlacement between anchors built from 0 and 63, and finally BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:slate_bricks", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(63)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * A one-element Set.of, so the dimension check below is an exact match against Level.f_46428_.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Returning false here skips the call to OreFeature entirely, so nothing is written in any
		// other dimension.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class SlateBricksFeatureRuleTest extends RuleTest {
		static final SlateBricksFeatureRuleTest INSTANCE = new SlateBricksFeatureRuleTest();
		/**
		 * On decode, Codec.unit yields INSTANCE every time, which keeps this test a single shared
		 * object across serialization.
		 */
		private static final Codec<SlateBricksFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<SlateBricksFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// This runs at FMLCommonSetupEvent on the MOD bus, as the class annotation sets. It
			// registers CUSTOM_MATCH as zenvilin:slate_bricks_match through Registry.m_122965_
			// into Registry.f_122861_.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:slate_bricks_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			Block base_block = blockstate.m_60734_();
			// The test makes identity checks against four Blocks constants. Block properties and
			// the random argument play no part in the result.
			return base_block == Blocks.f_50069_ || base_block == Blocks.f_50122_ || base_block == Blocks.f_50228_ || base_block == Blocks.f_50334_;
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// m_7319_ hands back the same type that init registered, which links this test to its
			// codec.
			return CUSTOM_MATCH;
		}
	}
}
