/*
 * Builds an ore-style world-gen feature that places the BASALT_FLOW block, and keeps it in static
 * holders. feature() creates the feature, then a configured feature pairing it with an
 * OreConfiguration, then a placed feature wrapping that with placement modifiers. At generation
 * time the placement override returns early in any level whose dimension key is not in its set,
 * and otherwise defers to OreFeature. A nested RuleTest allows replacing a single block type and
 * registers its type during common setup.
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

public class BasaltFlowFeature extends OreFeature {
	/**
	 * The holders are null before feature() is called, and each call overwrites all three with
	 * fresh objects.
	 */
	private static BasaltFlowFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public BasaltFlowFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Must run before placedFeature(). The configured feature is created first because the placed
	 * one refers to it, and both use "zenvilin:basalt_flow".
	 */
	public static Feature<?> feature() {
		FEATURE = new BasaltFlowFeature();
		// The nested rule test decides what may be replaced, the state comes from BASALT_FLOW
		// through m_49966_, and the size argument is 10.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:basalt_flow", FEATURE,
				new OreConfiguration(BasaltFlowFeatureRuleTest.INSTANCE, ZenvilinModBlocks.BASALT_FLOW.get().m_49966_(), 10));
		// Modifiers in list order are a CountPlacement built from 10, InSquarePlacement, a
		// HeightRangePlacement between anchors built from 0 and 40, and BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:basalt_flow", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(40)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Each instance builds its own unmodifiable set, with Level.f_46429_ as its one member.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

	/**
	 * When the key read from the level through m_6018_ and m_46472_ is not Level.f_46429_, this
	 * returns false before any block is changed. Otherwise it returns the value from OreFeature's
	 * placement.
	 */
	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Only generate in the allowed dimensions
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	/**
	 * Has no fields besides its statics, so one INSTANCE serves every use and the unit codec
	 * always decodes to it.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class BasaltFlowFeatureRuleTest extends RuleTest {
		static final BasaltFlowFeatureRuleTest INSTANCE = new BasaltFlowFeatureRuleTest();
		private static final Codec<BasaltFlowFeatureRuleTest> CODEC = Codec
				.unit(() -> BasaltFlowFeatureRuleTest.INSTANCE);
		/**
		 * init registers this exact lambda object and m_7319_ returns it, so the reported and
		 * registered types are the same.
		 */
		private static final RuleTestType<BasaltFlowFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Registers the rule type as "zenvilin:basalt_flow_match" during common setup on the mod
		 * bus.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:basalt_flow_match"),
					CUSTOM_MATCH);
		}

		/**
		 * The random argument plays no part. A state whose block is Blocks.f_50134_ matches, and a
		 * state of any other block does not.
		 */
		public boolean m_7715_(BlockState blockstate, Random random) {
			return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
