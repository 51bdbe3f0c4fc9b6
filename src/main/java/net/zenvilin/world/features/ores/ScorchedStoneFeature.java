/*
 * Registers an ore feature that places the default state of ZenvilinModBlocks.SCORCHED_STONE, with
 * larger numbers than its sibling features: vein size 10 and count 10, between height anchors 0
 * and 40. feature() fills the static holders in order, and placedFeature() returns null until
 * then. At generation time, m_142674_ lets OreFeature run only in the level whose key is
 * Level.f_46429_. The nested rule test accepts only Blocks.f_50134_ as the block to replace.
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

public class ScorchedStoneFeature extends OreFeature {
	private static ScorchedStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public ScorchedStoneFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new ScorchedStoneFeature();
		// The final 10 is the vein size given to OreConfiguration, above the 8 used by the other
		// ores in this package.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:scorched_stone", FEATURE,
				new OreConfiguration(ScorchedStoneFeatureRuleTest.INSTANCE,
						ZenvilinModBlocks.SCORCHED_STONE.get().m_49966_(), 10));
		// Must follow the line above, since it wraps CONFIGURED_FEATURE. The modifiers are
		// CountPlacement with 10, InSquarePlacement, HeightRangePlacement between anchors built
		// from 0 and 40, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:scorched_stone", CONFIGURED_FEATURE, List.of(
				CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
				HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(40)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	@SuppressWarnings("previewfeatures")
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * A one-key immutable set. Level.f_46429_ differs from the key RootedStoneFeature checks, so
	 * the two ores are limited to levels with different keys.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only place the ore in the allowed dimensions
		if (!generate_dimensions.contains(world.m_6018_().m_46472_())) {
			return false;
		}
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ScorchedStoneFeatureRuleTest extends RuleTest {
		static final ScorchedStoneFeatureRuleTest INSTANCE = new ScorchedStoneFeatureRuleTest();
		/**
		 * Codec.unit always decodes to INSTANCE, keeping a single rule object however it is read.
		 */
		private static final Codec<ScorchedStoneFeatureRuleTest> CODEC = Codec
				.unit(() -> ScorchedStoneFeatureRuleTest.INSTANCE);
		private static final RuleTestType<ScorchedStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:scorched_stone_match"),
					CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// True only for blocks equal to Blocks.f_50134_, one of the five blocks that the rule
			// in ReinforcedStoneFeature also accepts; random is unused.
			return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
