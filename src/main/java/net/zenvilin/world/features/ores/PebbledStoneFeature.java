/*
 * Places ore-style veins of the PEBBLED_STONE block's default state low in the terrain, replacing
 * only blocks accepted by the nested rule test. The static feature() creates the feature, wraps it
 * with the rule test and a vein size of 8 into a configured feature, then wraps that into a placed
 * feature, keeping each in a static holder. placedFeature() returns the stored placed feature and
 * is null until feature() has run. No placement method is overridden, so OreFeature's own
 * placement is used with no dimension check, unlike the other features of this kind.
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

public class PebbledStoneFeature extends OreFeature {
	/**
	 * Static holders written only by feature(); each call replaces all three.
	 */
	private static PebbledStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public PebbledStoneFeature() {
		// The base Feature constructor receives OreConfiguration.f_67837_ as its configuration
		// codec.
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new PebbledStoneFeature();
		// Registers the configured feature under "zenvilin:pebbled_stone" with a vein size of 8.
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("zenvilin:pebbled_stone", FEATURE,
						new OreConfiguration(PebbledStoneFeatureRuleTest.INSTANCE,
								ZenvilinModBlocks.PEBBLED_STONE.get().m_49966_(), 8));
		// CountPlacement with 8 makes eight attempts per chunk, InSquarePlacement moves each
		// within the chunk, and the height range keeps y between the anchors built from 0 and 35,
		// a lower band than the 63 to 192 used by the features beside this one; BiomeFilter then
		// removes attempts in biomes that do not carry this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:pebbled_stone",
				CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0),
								VerticalAnchor.m_158922_(35)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class PebbledStoneFeatureRuleTest extends RuleTest {
		/**
		 * The single instance used by the configuration; the unit codec always decodes to it, so
		 * the test stores no fields.
		 */
		static final PebbledStoneFeatureRuleTest INSTANCE = new PebbledStoneFeatureRuleTest();
		private static final Codec<PebbledStoneFeatureRuleTest> CODEC = Codec.unit(() -> {
			return PebbledStoneFeatureRuleTest.INSTANCE;
		});
		private static final RuleTestType<PebbledStoneFeatureRuleTest> CUSTOM_MATCH = () -> PebbledStoneFeatureRuleTest.CODEC;

		/**
		 * Registers "zenvilin:pebbled_stone_match" during common setup.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers the same CUSTOM_MATCH that m_7319_ returns, keeping the reported type and
			// the registered type one object.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation(
					"zenvilin:pebbled_stone_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Accepts a state when its block is one of the five listed, so all states of those
			// blocks match. The list is rebuilt on each call and the random argument is unused.
			return List
					.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_,
							Blocks.f_50228_, Blocks.f_50334_)
					.contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return PebbledStoneFeatureRuleTest.CUSTOM_MATCH;
		}
	}
}
