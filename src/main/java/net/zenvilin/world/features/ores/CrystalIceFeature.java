/*
 * Builds an ore feature for the CRYSTAL_ICE block and stores it in static holders filled by one
 * feature() call. That call creates the feature and wraps it in a configured form pairing the
 * block's state with a nested rule test. It then wraps that form in a placed form whose height
 * range comes from 63 and 192. placedFeature() and CONFIGURED_FEATURE return null until then. The
 * rule test matches only Blocks.f_50069_, and its type gets an id at Forge common setup.
 * GENERATE_BIOMES lists eight biome ids with no reader in this file.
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

public class CrystalIceFeature extends OreFeature {
	/**
	 * Null until feature() creates the instance it also wraps.
	 */
	private static CrystalIceFeature FEATURE = null;
	/**
	 * Public and not final, so it can be read or overwritten from outside; null before feature().
	 */
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * The holders stay untouched by direct construction; feature() alone fills them.
	 */
	public CrystalIceFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Call once before placedFeature(); calling it again re-registers "zenvilin:crystal_ice".
	 */
	public static Feature<?> feature() {
		FEATURE = new CrystalIceFeature();
		// The configured form takes the id also used for the placed form; its OreConfiguration
		// carries the rule test INSTANCE, CRYSTAL_ICE's state and 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:crystal_ice", FEATURE,
				new OreConfiguration(CrystalIceFeatureRuleTest.INSTANCE, ZenvilinModBlocks.CRYSTAL_ICE.get().m_49966_(), 8));
		// Wraps CONFIGURED_FEATURE, so this must run after the line above. The modifiers are a
		// CountPlacement, an InSquarePlacement, a HeightRangePlacement built from 63 and 192, and
		// a BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:crystal_ice", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Returns null if feature() has not been called.
		return PLACED_FEATURE;
	}

	/**
	 * Set.of rejects duplicates, so adding an already listed biome throws when the class
	 * initializes; unqualified ids resolve to the minecraft namespace.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"), new ResourceLocation("snowy_taiga"),
			new ResourceLocation("old_growth_pine_taiga"), new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CrystalIceFeatureRuleTest extends RuleTest {
		/**
		 * Made at class load, so it exists before feature() references it.
		 */
		static final CrystalIceFeatureRuleTest INSTANCE = new CrystalIceFeatureRuleTest();
		/**
		 * Codec.unit has no fields to encode and always decodes to this INSTANCE.
		 */
		private static final Codec<CrystalIceFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<CrystalIceFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * As the enclosing class subscribes to the MOD bus, Forge calls this static handler when
		 * FMLCommonSetupEvent fires.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registered at common setup under "zenvilin:crystal_ice_match".
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:crystal_ice_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// random is not consulted; the result is true only if blockAt.m_60734_() equals
			// Blocks.f_50069_.
			return List.of(Blocks.f_50069_).contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// Hands back the CUSTOM_MATCH registered in init, which ties this test to its id.
			return CUSTOM_MATCH;
		}
	}
}
