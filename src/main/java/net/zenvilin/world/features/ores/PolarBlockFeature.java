/*
 * Places ore-style veins of the POLAR_BLOCK block's default state, replacing only blocks accepted
 * by the nested rule test. The static feature() creates the feature, then a configured feature
 * with the rule test and a vein size of 8, then a placed feature around it, storing each in a
 * static holder. placedFeature() returns that placed feature, or null before feature() has run.
 * There is no placement override, so OreFeature places veins in whatever dimension the placed
 * feature runs in. A set of biome ids is kept alongside, but no shown code reads it.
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

public class PolarBlockFeature extends OreFeature {
	/**
	 * Written only by feature(), which replaces all three holders on each call.
	 */
	private static PolarBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public PolarBlockFeature() {
		// OreConfiguration.f_67837_ is the codec passed to the base Feature for this
		// configuration.
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new PolarBlockFeature();
		// Registers the configured feature under "zenvilin:polar_block" with a vein size of 8.
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("zenvilin:polar_block", FEATURE,
						new OreConfiguration(PolarBlockFeatureRuleTest.INSTANCE,
								ZenvilinModBlocks.POLAR_BLOCK.get().m_49966_(), 8));
		// Eight attempts per chunk from CountPlacement, each moved within the chunk by
		// InSquarePlacement, kept between the anchors made from 63 and 192 by the height range,
		// and dropped by BiomeFilter when the biome does not carry this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:polar_block",
				CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63),
								VerticalAnchor.m_158922_(192)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	/**
	 * Eight biome ids with no namespace, so each takes ResourceLocation's default minecraft
	 * namespace. Set.of throws at class initialization on a duplicate entry, so an id added twice
	 * would stop this class from loading.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(
			new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"),
			new ResourceLocation("snowy_taiga"), new ResourceLocation(
					"old_growth_pine_taiga"),
			new ResourceLocation("deep_cold_ocean"), new ResourceLocation(
					"deep_frozen_ocean"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PolarBlockFeatureRuleTest extends RuleTest {
		/**
		 * The sole instance; the configuration uses it and the unit codec always decodes to it.
		 */
		static final PolarBlockFeatureRuleTest INSTANCE = new PolarBlockFeatureRuleTest();
		private static final Codec<PolarBlockFeatureRuleTest> CODEC = Codec.unit(() -> {
			return PolarBlockFeatureRuleTest.INSTANCE;
		});
		private static final RuleTestType<PolarBlockFeatureRuleTest> CUSTOM_MATCH = () -> PolarBlockFeatureRuleTest.CODEC;

		/**
		 * Registers "zenvilin:polar_block_match" during common setup.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers the same type object that m_7319_ returns, under the name
			// zenvilin:polar_block_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation(
					"zenvilin:polar_block_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Compares only the state's block with Blocks.f_50069_, so every state of that block
			// matches; the random argument is ignored.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return PolarBlockFeatureRuleTest.CUSTOM_MATCH;
		}
	}
}
