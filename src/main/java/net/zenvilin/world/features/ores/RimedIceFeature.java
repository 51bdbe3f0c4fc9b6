/*
 * Registers an ore feature that places the default state of ZenvilinModBlocks.RIMED_ICE, its
 * placement between height anchors 63 and 192, and a rule test whose match accepts a single Blocks
 * constant. feature() fills the three static holders in order: instance, then configured feature,
 * then placed feature. placedFeature() returns null until feature() has run. The nested rule
 * test's type is registered separately during common setup, and GENERATE_BIOMES names eight biome
 * ids.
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

public class RimedIceFeature extends OreFeature {
	private static RimedIceFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public RimedIceFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new RimedIceFeature();
		// Vein size 8, registered as "zenvilin:rimed_ice".
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:rimed_ice", FEATURE, new OreConfiguration(
				RimedIceFeatureRuleTest.INSTANCE, ZenvilinModBlocks.RIMED_ICE.get().m_49966_(), 8));
		// Depends on CONFIGURED_FEATURE from the previous statement. The modifiers apply in list
		// order: CountPlacement with 8, InSquarePlacement, HeightRangePlacement over anchors built
		// from 63 and 192, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:rimed_ice", CONFIGURED_FEATURE, List.of(
				CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
				HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	@SuppressWarnings("previewfeatures")
	public static final Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"),
			new ResourceLocation("frozen_river"), new ResourceLocation("snowy_plains"), new ResourceLocation("plains"),
			new ResourceLocation("snowy_taiga"), new ResourceLocation("old_growth_pine_taiga"),
			new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));

	/**
	 * Registered on the mod bus during common setup under "zenvilin:rimed_ice_match".
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RimedIceFeatureRuleTest extends RuleTest {
		static final RimedIceFeatureRuleTest INSTANCE = new RimedIceFeatureRuleTest();
		/**
		 * Codec.unit decodes to INSTANCE whatever the input, so the rule carries no serialized
		 * fields; the supplier reads INSTANCE only when called.
		 */
		private static final Codec<RimedIceFeatureRuleTest> CODEC = Codec.unit(() -> RimedIceFeatureRuleTest.INSTANCE);
		private static final RuleTestType<RimedIceFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers CUSTOM_MATCH, the same object m_7319_ returns, in Registry.f_122861_. Each
			// rule test in this package uses its own id.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:rimed_ice_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Ignores random and returns true only when the block of blockstate is
			// Blocks.f_50069_, the one entry in the list.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
