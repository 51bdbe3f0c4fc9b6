/*
 * Builds an ore-style world-gen feature for the CANOPY_BARK block and holds it in static fields.
 * feature() goes in three steps: it makes the feature, binds it to an OreConfiguration as a
 * configured feature, and wraps that with placement modifiers as a placed feature. When placement
 * runs, the override checks the level's dimension key against its set before OreFeature does any
 * work. A nested RuleTest restricts replacement to one block type and registers its type during
 * common setup.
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

public class CanopyBarkFeature extends OreFeature {
	/**
	 * These stay null until feature() runs, and a second call replaces all three with new objects.
	 */
	private static CanopyBarkFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public CanopyBarkFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Must run before placedFeature(). The placed feature wraps the configured one, and both share
	 * the "zenvilin:canopy_bark" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new CanopyBarkFeature();
		// The configuration joins the nested rule test, the state obtained from CANOPY_BARK
		// through m_49966_, and a size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:canopy_bark", FEATURE,
				new OreConfiguration(CanopyBarkFeatureRuleTest.INSTANCE,
						ZenvilinModBlocks.CANOPY_BARK.get().m_49966_(), 8));
		// The list order is a CountPlacement built from 8, InSquarePlacement, a
		// HeightRangePlacement between anchors built from 63 and 192, and finally BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:canopy_bark", CONFIGURED_FEATURE,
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
	 * This is a per-instance unmodifiable set whose single member is Level.f_46428_.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	/**
	 * If the key taken through m_6018_ and m_46472_ is anything other than Level.f_46428_, this
	 * returns false and OreFeature's placement is skipped. Otherwise OreFeature's result passes
	 * straight through.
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
	 * Stateless apart from its statics, so INSTANCE is shared by every configuration and the unit
	 * codec decodes back to it.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CanopyBarkFeatureRuleTest extends RuleTest {
		static final CanopyBarkFeatureRuleTest INSTANCE = new CanopyBarkFeatureRuleTest();
		private static final Codec<CanopyBarkFeatureRuleTest> CODEC = Codec
				.unit(() -> CanopyBarkFeatureRuleTest.INSTANCE);
		/**
		 * The same lambda object is registered in init and returned by m_7319_, so the two always
		 * agree.
		 */
		private static final RuleTestType<CanopyBarkFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		/**
		 * Registers the rule type as "zenvilin:canopy_bark_match" during common setup on the mod
		 * bus.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:canopy_bark_match"),
					CUSTOM_MATCH);
		}

		/**
		 * The random argument is ignored. A state whose block is Blocks.f_50069_ returns true, and
		 * any other block returns false.
		 */
		public boolean m_7715_(BlockState blockstate, Random random) {
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return CUSTOM_MATCH;
		}
	}
}
