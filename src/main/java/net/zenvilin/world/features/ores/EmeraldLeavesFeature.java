/*
 * Places EMERALD_LEAVES blocks as ore veins of size 8 inside blocks accepted by a private rule
 * test, and only in one dimension. feature() builds the feature, wraps it in a configured holder
 * and then a placed holder, and keeps all three in static fields. placedFeature() only reads the
 * stored placed holder, so it returns null until feature() has run. The nested rule test registers
 * its own type during common setup and matches a single block.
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

public class EmeraldLeavesFeature extends OreFeature {
	/**
	 * These statics stay null until feature() runs; each call to feature() builds a new instance
	 * and overwrites all three fields.
	 */
	private static EmeraldLeavesFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public EmeraldLeavesFeature() {
		// Hands OreConfiguration's codec field to the superclass, which uses it to decode this
		// feature's configuration.
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new EmeraldLeavesFeature();
		// The name string, the new feature and a configuration go into one holder. The
		// configuration pairs the rule test with the block's default state and a vein size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:emerald_leaves", FEATURE,
				new OreConfiguration(EmeraldLeavesFeatureRuleTest.INSTANCE, ZenvilinModBlocks.EMERALD_LEAVES.get().m_49966_(), 8));
		// Placement modifiers apply in list order: 8 attempts per chunk, each moved within the
		// chunk square, then given a height between the anchors built from 63 and 192, then
		// dropped unless the biome filter passes.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:emerald_leaves", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Left null, so this class holds no biome ids.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds exactly one dimension key, Level.f_46428_; placement is refused in every other
	 * dimension.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	// Only places the ore in the allowed dimensions
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Returning false before the superclass call leaves the world unchanged and reports that
		// nothing was placed.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class EmeraldLeavesFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance. The unit codec always decodes to it, so the test carries no data.
		 */
		static final EmeraldLeavesFeatureRuleTest INSTANCE = new EmeraldLeavesFeatureRuleTest();
		private static final Codec<EmeraldLeavesFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<EmeraldLeavesFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH under zenvilin:emerald_leaves_match in Registry.f_122861_.
			// The MOD bus subscription runs this when common setup fires.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:emerald_leaves_match"), CUSTOM_MATCH);
		}

		// Only replaces stone
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Ignores the Random and compares only the state's block, so every state of the listed
			// block matches and all other blocks fail.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		/**
		 * Reports CUSTOM_MATCH as this test's type, which links instances back to CODEC.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
