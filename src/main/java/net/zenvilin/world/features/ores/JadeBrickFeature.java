/*
 * Defines an ore feature that places JADE_BRICK veins at high altitude and only in one dimension.
 * feature() builds the feature, a configured holder around it and a placed holder around that,
 * keeping all three in static fields. placedFeature() reads the last field, so it gives null
 * before feature() has been called. Each placement attempt passes through the overridden place
 * method, which checks the level's dimension before running the inherited ore logic. The nested
 * rule test registers its type at common setup and accepts one block.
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

/**
 * The constructor passes the OreConfiguration codec to the ore base class. Placement is then left
 * to the base class, apart from the dimension check below.
 */
public class JadeBrickFeature extends OreFeature {
	public JadeBrickFeature() {
		super(OreConfiguration.f_67837_);
	}

	private static JadeBrickFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * The feature, the configured feature and the placed feature must be built in this order. A
	 * repeat call overwrites all three holders under the same "zenvilin:jade_brick" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new JadeBrickFeature();
		// Uses the rule test, a JADE_BRICK state and a vein size of 8. JADE_BRICK must already be
		// registered when get() runs.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:jade_brick", FEATURE,
				new OreConfiguration(JadeBrickFeatureRuleTest.INSTANCE, ZenvilinModBlocks.JADE_BRICK.get().m_49966_(), 8));
		// Eight attempts, spread in the square, kept between heights 63 and 192, and filtered by
		// biome. This is the same band the icicle layer uses.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:jade_brick", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8),
				InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}


	public static final java.util.Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds one dimension key, which is a different key from the one used by the igneous block
	 * feature.
	 */
	private final java.util.Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);


	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// The dimension is read from the level behind the world-gen view, not from the view
		// itself.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		// Inside the allowed dimension, the outcome is whatever the inherited ore placement
		// returns.
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class JadeBrickFeatureRuleTest extends RuleTest {
		/**
		 * The only instance; decoding through CODEC always yields it.
		 */
		static final JadeBrickFeatureRuleTest INSTANCE = new JadeBrickFeatureRuleTest();
		private static final Codec<JadeBrickFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * RuleTestType just supplies a codec, so a lambda returning CODEC serves as the type.
		 */
		private static final RuleTestType<JadeBrickFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Runs at common setup on the mod bus and registers the type as
			// "zenvilin:jade_brick_match".
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:jade_brick_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Matches one block by identity, for any of its states. The random argument has no
			// effect.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// The returned registered type lets this rule test be encoded through CODEC.
			return CUSTOM_MATCH;
		}
	}
}
