/*
 * Builds and registers a worldgen ore feature that places the default state of
 * ZenvilinModBlocks.REINFORCED_STONE, along with its placement and a custom rule that decides
 * which existing blocks the ore may replace. feature() must run first. It creates the feature
 * instance, registers the configured feature with the nested rule test's INSTANCE as its target,
 * and then registers the placed feature from that configured holder, storing all three in static
 * fields. placedFeature() only returns what feature() stored, so it yields null before that call.
 * The nested rule test's type is registered separately on the mod event bus during common setup.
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

public class ReinforcedStoneFeature extends OreFeature {
	private static ReinforcedStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public ReinforcedStoneFeature() {
		// Hands OreConfiguration.f_67837_ to OreFeature, so this feature reads its settings as an
		// OreConfiguration like the one built in feature().
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new ReinforcedStoneFeature();
		// Registered under "zenvilin:reinforced_stone". The last argument, 8, is the vein size
		// passed to OreConfiguration.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:reinforced_stone", FEATURE,
				new OreConfiguration(ReinforcedStoneFeatureRuleTest.INSTANCE,
						ZenvilinModBlocks.REINFORCED_STONE.get().m_49966_(), 8));
		// Uses the CONFIGURED_FEATURE assigned just above, so these two assignments must stay in
		// this order. The modifiers apply in list order: CountPlacement with 8, InSquarePlacement,
		// HeightRangePlacement between anchors built from 0 and 35, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:reinforced_stone", CONFIGURED_FEATURE, List.of(
				CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
				HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	@SuppressWarnings("previewfeatures")
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ReinforcedStoneFeatureRuleTest extends RuleTest {
		/**
		 * A single shared instance, used both as the OreConfiguration target in feature() and as
		 * the value the unit codec always yields.
		 */
		static final ReinforcedStoneFeatureRuleTest INSTANCE = new ReinforcedStoneFeatureRuleTest();
		private static final Codec<ReinforcedStoneFeatureRuleTest> CODEC = Codec
				.unit(() -> ReinforcedStoneFeatureRuleTest.INSTANCE);
		private static final RuleTestType<ReinforcedStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:reinforced_stone_match"),
					CUSTOM_MATCH);
		}

		/**
		 * Ignores random and returns true only when the block of blockstate equals one of the five
		 * listed Blocks constants.
		 */
		public boolean m_7715_(BlockState blockstate, Random random) {
			return List.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_)
					.contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
