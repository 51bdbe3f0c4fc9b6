/*
 * Defines an ore feature for the default state of ZenvilinModBlocks.ROOTED_STONE that adds a
 * dimension check before OreFeature's own logic, plus its placement and a nested rule test for
 * replaceable blocks. feature() must be called first to create the instance and register the
 * configured and placed features into static holders; placedFeature() reads the placed one back.
 * At generation time, m_142674_ looks up the key of the level from the context. It delegates to
 * the superclass only when that key is Level.f_46428_, and otherwise returns false without
 * touching any block.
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

public class RootedStoneFeature extends OreFeature {
	private static RootedStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public RootedStoneFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new RootedStoneFeature();
		// Vein size 8, registered under "zenvilin:rooted_stone".
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:rooted_stone", FEATURE, new OreConfiguration(
				RootedStoneFeatureRuleTest.INSTANCE, ZenvilinModBlocks.ROOTED_STONE.get().m_49966_(), 8));
		// Reads the CONFIGURED_FEATURE set just before. The modifiers are CountPlacement with 8,
		// InSquarePlacement, HeightRangePlacement from anchors 63 and 192, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:rooted_stone", CONFIGURED_FEATURE, List.of(
				CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
				HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	@SuppressWarnings("previewfeatures")
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * A per-instance immutable set holding one key, Level.f_46428_. Adding keys here widens where
	 * m_142674_ lets generation proceed.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only place the ore in the allowed dimensions
		if (!generate_dimensions.contains(world.m_6018_().m_46472_())) {
			return false;
		}
		return super.m_142674_(context);
	}

	/**
	 * Registers "zenvilin:rooted_stone_match" on the mod bus during common setup.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class RootedStoneFeatureRuleTest extends RuleTest {
		static final RootedStoneFeatureRuleTest INSTANCE = new RootedStoneFeatureRuleTest();
		private static final Codec<RootedStoneFeatureRuleTest> CODEC = Codec
				.unit(() -> RootedStoneFeatureRuleTest.INSTANCE);
		private static final RuleTestType<RootedStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Adds CUSTOM_MATCH to Registry.f_122861_ when common setup fires on the mod bus.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:rooted_stone_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Matches only blocks equal to Blocks.f_50069_, ignoring random.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		/**
		 * Returns the object registered in init, so the type this rule reports is the one stored
		 * in the registry.
		 */
		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
