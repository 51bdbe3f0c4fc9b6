/*
 * Defines an OreFeature that writes the SHADOW_STONE block into matching host blocks, and
 * registers a configured and a placed form of it under zenvilin:shadow_stone. feature() has to run
 * before placedFeature(), because it creates the instance and fills the static holders that
 * placedFeature() hands out. At generation time the placement override rejects every dimension but
 * one and otherwise defers to OreFeature. The nested rule test decides which existing blocks may
 * be replaced.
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
import net.minecraft.world.level.block.Block;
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

public class ShadowStoneFeature extends OreFeature {
	/**
	 * These holders are null until feature() runs. Each later call builds a fresh instance and
	 * overwrites all three.
	 */
	private static ShadowStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;
	public ShadowStoneFeature() {
		super(OreConfiguration.f_67837_);
	}
	public static Feature<?> feature() {
		FEATURE = new ShadowStoneFeature();
		// The target is the rule test INSTANCE, the written state is the BlockState from m_49966_
		// on SHADOW_STONE, and 8 is the OreConfiguration size.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:shadow_stone", FEATURE, new OreConfiguration(ShadowStoneFeatureRuleTest.INSTANCE, ZenvilinModBlocks.SHADOW_STONE.get().m_49966_(), 8));
		// Placement modifiers run in list order: a CountPlacement from 8, then InSquarePlacement,
		// then a HeightRangePlacement between anchors made from 0 and 63, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:shadow_stone", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(63)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// The key read through m_6018_().m_46472_() must be in generate_dimensions. Otherwise
		// false is returned before OreFeature does any work, so no blocks change.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class ShadowStoneFeatureRuleTest extends RuleTest {
		static final ShadowStoneFeatureRuleTest INSTANCE = new ShadowStoneFeatureRuleTest();
		/**
		 * Codec.unit encodes nothing and decodes to the supplied INSTANCE, so the test carries no
		 * state to save.
		 */
		private static final Codec<ShadowStoneFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<ShadowStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// FMLCommonSetupEvent reaches this method through the class-level MOD bus
			// subscription. It registers CUSTOM_MATCH through Registry.m_122965_ into
			// Registry.f_122861_, and each feature class uses its own match id here.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:shadow_stone_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Blocks are compared by identity, so any state of the four listed blocks passes
			// whatever its properties, and the result does not depend on random.
			Block base_block = blockstate.m_60734_();
			return base_block == Blocks.f_50069_ || base_block == Blocks.f_50122_ || base_block == Blocks.f_50228_ || base_block == Blocks.f_50334_;
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Returning CUSTOM_MATCH ties this test to the type registered in init and so to its
			// codec.
			return CUSTOM_MATCH;
		}
	}
}
