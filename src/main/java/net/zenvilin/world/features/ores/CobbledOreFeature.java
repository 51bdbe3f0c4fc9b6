/*
 * Builds an ore feature for the COBBLED_ORE block and keeps it in static holders. feature()
 * creates the feature, then wraps it in a configured form with a private rule test and the block's
 * state. Next it wraps that in a placed form, whose height range is built from 0 and 35.
 * placedFeature() and CONFIGURED_FEATURE hand these out only after feature() has run. The nested
 * rule test accepts any of five block types and receives its id at Forge common setup.
 * GENERATE_BIOMES is left null.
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

public class CobbledOreFeature extends OreFeature {
	/**
	 * Stays null until feature() assigns the instance it wraps.
	 */
	private static CobbledOreFeature FEATURE = null;
	/**
	 * Public and mutable; null before feature() runs.
	 */
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Only the instance made inside feature() is stored; direct construction fills no holder.
	 */
	public CobbledOreFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Must run once before placedFeature() is read; it fills both holders and registers them under
	 * "zenvilin:cobbled_ore".
	 */
	public static Feature<?> feature() {
		FEATURE = new CobbledOreFeature();
		// Uses the same id as the placed form; the OreConfiguration gets the rule test INSTANCE,
		// COBBLED_ORE's state and 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:cobbled_ore", FEATURE,
				new OreConfiguration(CobbledOreFeatureRuleTest.INSTANCE, ZenvilinModBlocks.COBBLED_ORE.get().m_49966_(), 8));
		// Depends on CONFIGURED_FEATURE from the line above. The placement list has a
		// HeightRangePlacement between anchors made from 0 and 35, unlike the 63 to 192 range in
		// the files around it.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:cobbled_ore", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Null if feature() has not yet been called.
		return PLACED_FEATURE;
	}

	/**
	 * Null rather than a set, so any reader must check for null before iterating or calling
	 * contains.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CobbledOreFeatureRuleTest extends RuleTest {
		/**
		 * Exists from class load, so feature() can use it regardless of when setup fires.
		 */
		static final CobbledOreFeatureRuleTest INSTANCE = new CobbledOreFeatureRuleTest();
		/**
		 * Decoding always yields this singleton, since Codec.unit carries no data.
		 */
		private static final Codec<CobbledOreFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<CobbledOreFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Forge calls this static method on the mod bus because the enclosing class is a MOD-bus
		 * subscriber.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Gives the match type its id "zenvilin:cobbled_ore_match" at common setup.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:cobbled_ore_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// random plays no part. For example, a state whose m_60734_() is Blocks.f_50122_
			// matches here, though the ClearWaterTile test would reject it; blocks outside these
			// five never match.
			return List.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Ties this test to the CUSTOM_MATCH that init passed to the registry.
			return CUSTOM_MATCH;
		}
	}
}
