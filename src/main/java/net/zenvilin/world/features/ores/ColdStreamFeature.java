/*
 * Builds an ore feature for the COLD_STREAM block and stores it in three static holders, which
 * feature() fills in order: the feature first, then the configured form that wraps it, then the
 * placed form that wraps that. The OreConfiguration pairs the block's state with a nested rule
 * test that matches only Blocks.f_50069_. The placed form uses a HeightRangePlacement built from
 * 63 and 192. The rule test's match type is registered with an id when Forge common setup fires.
 * GENERATE_BIOMES names eight biome ids but is not read here.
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

public class ColdStreamFeature extends OreFeature {
	/**
	 * Set once feature() runs; it is the same object later wrapped in CONFIGURED_FEATURE.
	 */
	private static ColdStreamFeature FEATURE = null;
	/**
	 * Public and not final, so other code can read or replace it; null until feature() runs.
	 */
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * feature() is the only path that stores an instance in the holders; calling this constructor
	 * alone does not.
	 */
	public ColdStreamFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Call once, before placedFeature(); it registers both forms under "zenvilin:cold_stream" and
	 * returns the feature so it can be registered too.
	 */
	public static Feature<?> feature() {
		FEATURE = new ColdStreamFeature();
		// The id matches the placed form's; the configuration holds the rule test INSTANCE,
		// COLD_STREAM's state and 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:cold_stream", FEATURE,
				new OreConfiguration(ColdStreamFeatureRuleTest.INSTANCE, ZenvilinModBlocks.COLD_STREAM.get().m_49966_(), 8));
		// Has to come after the line above, because it reads CONFIGURED_FEATURE. Its modifiers are
		// a CountPlacement, an InSquarePlacement, a HeightRangePlacement from anchors made with 63
		// and 192, and a BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:cold_stream", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Still null if read before feature().
		return PLACED_FEATURE;
	}

	/**
	 * Set.of throws on a duplicate, so adding an already listed biome fails at class
	 * initialization; ids without a namespace resolve to minecraft.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"), new ResourceLocation("snowy_taiga"),
			new ResourceLocation("old_growth_pine_taiga"), new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ColdStreamFeatureRuleTest extends RuleTest {
		/**
		 * Built at class load, so it is ready before feature() or the setup event needs it.
		 */
		static final ColdStreamFeatureRuleTest INSTANCE = new ColdStreamFeatureRuleTest();
		/**
		 * Every decode returns INSTANCE itself, as Codec.unit serializes no fields.
		 */
		private static final Codec<ColdStreamFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<ColdStreamFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Forge runs this static handler when FMLCommonSetupEvent fires on the mod bus; it
			// passes CUSTOM_MATCH with the id zenvilin:cold_stream_match.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:cold_stream_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// Ignores random. It answers true only when blockAt.m_60734_() equals Blocks.f_50069_,
			// so any other block is never replaced.
			return List.of(Blocks.f_50069_).contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Returns the CUSTOM_MATCH object given an id in init.
			return CUSTOM_MATCH;
		}
	}
}
