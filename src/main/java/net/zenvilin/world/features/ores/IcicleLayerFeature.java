/*
 * Defines an ore feature that places ICICLE_LAYER veins in one kind of block, high in the world
 * rather than underground. feature() creates the feature and then derives a configured holder and
 * a placed holder from it, storing each in a static field. placedFeature() returns the stored
 * placed holder, or null before feature() runs. GENERATE_BIOMES lists eight biome ids. The nested
 * rule test registers its type on the mod event bus at common setup and accepts only a single
 * block.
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

/**
 * The feature keeps the inherited ore placement. It passes the OreConfiguration codec up so its
 * configuration can be read.
 */
public class IcicleLayerFeature extends OreFeature {
	public IcicleLayerFeature() {
		super(OreConfiguration.f_67837_);
	}

	private static IcicleLayerFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * FEATURE must exist before the configured feature is built, and that must exist before the
	 * placed feature wraps it. A second call replaces all three holders and reuses the
	 * "zenvilin:icicle_layer" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new IcicleLayerFeature();
		// The configuration uses the shared rule test, a state of the ICICLE_LAYER block and a
		// vein size of 8. ICICLE_LAYER must be registered before this get() call.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:icicle_layer", FEATURE,
				new OreConfiguration(IcicleLayerFeatureRuleTest.INSTANCE, ZenvilinModBlocks.ICICLE_LAYER.get().m_49966_(), 8));
		// Eight attempts, spread in the square, limited to heights between 63 and 192, then passed
		// through the biome filter. This band sits well above the ranges used for the underground
		// stone features.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:icicle_layer", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8),
				InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}


	/**
	 * The ids carry no namespace, so ResourceLocation puts them in the "minecraft" namespace.
	 * Set.of rejects duplicates, so each of the eight names must stay distinct or class loading
	 * fails.
	 */
	public static final java.util.Set<ResourceLocation> GENERATE_BIOMES = Set.of(new ResourceLocation("frozen_ocean"), new ResourceLocation("frozen_river"),
			new ResourceLocation("snowy_plains"), new ResourceLocation("plains"), new ResourceLocation("snowy_taiga"), new ResourceLocation("old_growth_pine_taiga"),
			new ResourceLocation("deep_cold_ocean"), new ResourceLocation("deep_frozen_ocean"));


	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IcicleLayerFeatureRuleTest extends RuleTest {
		/**
		 * The codec always decodes to this one instance.
		 */
		static final IcicleLayerFeatureRuleTest INSTANCE = new IcicleLayerFeatureRuleTest();
		private static final Codec<IcicleLayerFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * The type only provides the codec, so a lambda returning CODEC is enough.
		 */
		private static final RuleTestType<IcicleLayerFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs on the mod bus at common setup. It registers the type as
			// "zenvilin:icicle_layer_match" so m_7319_ hands out a registered type.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:icicle_layer_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Matches on the block alone, ignoring the random source. The list has a single entry,
			// so exactly one block counts as replaceable.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// The returned type carries CODEC for writing this rule test.
			return CUSTOM_MATCH;
		}
	}
}
