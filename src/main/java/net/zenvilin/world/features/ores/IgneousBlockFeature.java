/*
 * Defines an ore feature that places IGNEOUS_BLOCK veins, and it places them only in one
 * dimension. feature() builds the feature, then a configured holder from it, then a placed holder
 * from that, keeping all three in static fields for placedFeature() to read. When a vein is
 * placed, the overridden place method first checks the level's dimension against
 * generate_dimensions and only then hands off to the inherited ore logic. The nested rule test,
 * registered at common setup, accepts a single block.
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
 * The constructor passes the OreConfiguration codec to the ore base class.
 */
public class IgneousBlockFeature extends OreFeature {
	public IgneousBlockFeature() {
		super(OreConfiguration.f_67837_);
	}

	private static IgneousBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Build order matters: feature, then configured feature from it, then placed feature from
	 * that. Repeat calls overwrite the holders under the same "zenvilin:igneous_block" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new IgneousBlockFeature();
		// This vein is larger than the others, with a size of 10 paired with a state of
		// IGNEOUS_BLOCK. That block must be registered before get() is called here.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:igneous_block", FEATURE,
				new OreConfiguration(IgneousBlockFeatureRuleTest.INSTANCE, ZenvilinModBlocks.IGNEOUS_BLOCK.get().m_49966_(), 10));
		// Ten attempts per placement, spread in the square, between heights 0 and 40, and filtered
		// by biome. The count and the top height are both higher than the 8 and 35 used for the
		// smaller stone veins.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:igneous_block", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(10),
				InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(40)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}


	public static final java.util.Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds one dimension key and is read on every placement attempt. The field is per instance,
	 * but it is built the same way each time.
	 */
	private final java.util.Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);


	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// The dimension key comes from the level behind the world-gen view, which is the one
		// returned by m_6018_().
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		// In the allowed dimension the inherited ore placement decides the outcome, and it applies
		// the rule test to each block it tries to replace.
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IgneousBlockFeatureRuleTest extends RuleTest {
		/**
		 * The single instance that the codec always returns.
		 */
		static final IgneousBlockFeatureRuleTest INSTANCE = new IgneousBlockFeatureRuleTest();
		private static final Codec<IgneousBlockFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * A lambda fulfils RuleTestType because the type only has to supply CODEC.
		 */
		private static final RuleTestType<IgneousBlockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registered as "zenvilin:igneous_block_match" when common setup fires on the mod bus.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:igneous_block_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// One listed block, compared by block only, so any of its states matches and the
			// random argument is not used.
			return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Exposes the registered type so the rule test can be serialized through CODEC.
			return CUSTOM_MATCH;
		}
	}
}
