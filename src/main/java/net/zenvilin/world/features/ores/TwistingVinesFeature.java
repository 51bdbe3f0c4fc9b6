/*
 * Builds an OreFeature that places TWISTING_VINES. feature() registers a configured and a placed
 * feature under zenvilin:twisting_vines and stores their holders for placedFeature(), so it must
 * be called first. During generation the overridden placement method checks the level's dimension
 * against one allowed key before letting OreFeature place a vein. The nested rule test limits
 * replacement to one block kind and registers its own type at common setup.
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

public class TwistingVinesFeature extends OreFeature {
	/**
	 * All three static fields start null and are set together by feature(). Each call to it
	 * replaces them with new objects.
	 */
	private static TwistingVinesFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;
	public TwistingVinesFeature() {
		super(OreConfiguration.f_67837_);
	}
	public static Feature<?> feature() {
		FEATURE = new TwistingVinesFeature();
		// The configuration combines the test INSTANCE, the BlockState from m_49966_ on
		// TWISTING_VINES, and an OreConfiguration size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:twisting_vines", FEATURE, new OreConfiguration(TwistingVinesFeatureRuleTest.INSTANCE, ZenvilinModBlocks.TWISTING_VINES.get().m_49966_(), 8));
		// Modifiers are applied in the listed order: a CountPlacement from 8, InSquarePlacement, a
		// HeightRangePlacement between anchors from 63 and 192, and BiomeFilter last.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:twisting_vines", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * A per-instance set holding the one dimension key in which placement may proceed.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// If the key from m_6018_().m_46472_() is missing from the set, the method answers false
		// without calling OreFeature, so no block is written.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class TwistingVinesFeatureRuleTest extends RuleTest {
		static final TwistingVinesFeatureRuleTest INSTANCE = new TwistingVinesFeatureRuleTest();
		/**
		 * Because Codec.unit supplies INSTANCE on decode, deserialization never creates a second
		 * test object.
		 */
		private static final Codec<TwistingVinesFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<TwistingVinesFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// The MOD bus annotation on the class routes FMLCommonSetupEvent here. The call
			// registers CUSTOM_MATCH as zenvilin:twisting_vines_match through Registry.m_122965_
			// into Registry.f_122861_.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:twisting_vines_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			Block base_block = blockstate.m_60734_();
			// Identity comparison with Blocks.f_50069_ alone: every state of that block matches,
			// and random has no effect on the result.
			return base_block == Blocks.f_50069_;
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Returns the registered type, so the test is serialized with CODEC.
			return CUSTOM_MATCH;
		}
	}
}
