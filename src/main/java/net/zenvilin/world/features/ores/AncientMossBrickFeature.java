/*
 * Builds an ore-style world-gen feature that places the ANCIENT_MOSS_BRICK block, and hands it
 * out. feature() creates the feature, wraps it with an OreConfiguration into a configured feature,
 * then wraps that with placement modifiers into a placed feature. All three go into static fields
 * read through CONFIGURED_FEATURE and placedFeature(). During generation, the placement override
 * rejects levels outside one dimension key before OreFeature runs, and a nested RuleTest picks
 * which existing blocks may be replaced.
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

public class AncientMossBrickFeature extends OreFeature {
	/**
	 * These holders stay null until feature() runs, and each further call replaces all three with
	 * new objects.
	 */
	private static AncientMossBrickFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public AncientMossBrickFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Must run before placedFeature(). The configured feature is built first because the placed
	 * feature wraps it, and both use the same "zenvilin:ancient_moss_brick" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new AncientMossBrickFeature();
		// The configuration pairs the nested rule test, which decides what can be replaced, with
		// the state taken from ANCIENT_MOSS_BRICK through m_49966_ and a size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:ancient_moss_brick", FEATURE,
				new OreConfiguration(AncientMossBrickFeatureRuleTest.INSTANCE,
						ZenvilinModBlocks.ANCIENT_MOSS_BRICK.get().m_49966_(), 8));
		// The modifiers are listed in this order: a CountPlacement built from 8,
		// InSquarePlacement, a HeightRangePlacement between anchors built from 63 and 192, and
		// then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:ancient_moss_brick", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * This is an instance field, so each feature object holds its own one-element set, and Set.of
	 * makes it unmodifiable.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	/**
	 * Returns false without touching the world when the key read through m_6018_ and m_46472_ is
	 * not Level.f_46428_. Otherwise it returns whatever OreFeature's own placement returns.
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
	 * Matches by block alone, and as a singleton whose unit codec holds no data, decoding gives
	 * back INSTANCE.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class AncientMossBrickFeatureRuleTest extends RuleTest {
		static final AncientMossBrickFeatureRuleTest INSTANCE = new AncientMossBrickFeatureRuleTest();
		private static final Codec<AncientMossBrickFeatureRuleTest> CODEC = Codec
				.unit(() -> AncientMossBrickFeatureRuleTest.INSTANCE);
		/**
		 * m_7319_ returns this same lambda object, and init registers it, so the type the test
		 * reports is the registered one.
		 */
		private static final RuleTestType<AncientMossBrickFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Registers the type under "zenvilin:ancient_moss_brick_match" during common setup, on
		 * the mod bus named in the annotation.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:ancient_moss_brick_match"),
					CUSTOM_MATCH);
		}

		/**
		 * The random argument is ignored. For example, a state whose block is Blocks.f_50122_
		 * gives true, and any block outside the four listed gives false.
		 */
		public boolean m_7715_(BlockState blockstate, Random random) {
			return List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_)
					.contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
