/*
 * Registers an OreFeature that writes VERDANT_STONE, together with configured and placed versions
 * under zenvilin:verdant_stone, each time feature() is called. placedFeature() just returns the
 * stored placed holder, so calling it before feature() yields null. At generation the overridden
 * placement method refuses every dimension but one and then delegates to OreFeature. The nested
 * rule test, registered on the mod bus at common setup, accepts four block kinds as hosts.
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

public class VerdantStoneFeature extends OreFeature {
	/**
	 * Set only by feature(), which overwrites all three holders on every call.
	 */
	private static VerdantStoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;
	public VerdantStoneFeature() {
		super(OreConfiguration.f_67837_);
	}
	public static Feature<?> feature() {
		FEATURE = new VerdantStoneFeature();
		// OreConfiguration receives the rule test INSTANCE, the BlockState from m_49966_ of
		// VERDANT_STONE, and a size of 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:verdant_stone", FEATURE, new OreConfiguration(VerdantStoneFeatureRuleTest.INSTANCE, ZenvilinModBlocks.VERDANT_STONE.get().m_49966_(), 8));
		// Modifiers act in list order: a CountPlacement from 8, InSquarePlacement, a
		// HeightRangePlacement between anchors made from 63 and 192, then BiomeFilter.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:verdant_stone", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)), BiomeFilter.m_191561_()));
		return FEATURE;
	}
	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds the single dimension key checked by the placement override below.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// The level key obtained through m_6018_().m_46472_() is tested for membership. A miss
		// returns false before OreFeature runs, so that dimension gets no blocks from this
		// feature.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class VerdantStoneFeatureRuleTest extends RuleTest {
		static final VerdantStoneFeatureRuleTest INSTANCE = new VerdantStoneFeatureRuleTest();
		/**
		 * Codec.unit writes nothing and always decodes to INSTANCE, so the test has no fields to
		 * persist.
		 */
		private static final Codec<VerdantStoneFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<VerdantStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Delivered by FMLCommonSetupEvent through the class-level MOD bus subscription. This
			// registers CUSTOM_MATCH as zenvilin:verdant_stone_match through Registry.m_122965_
			// into Registry.f_122861_.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:verdant_stone_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			Block base_block = blockstate.m_60734_();
			// A host passes when its block is identical to one of four Blocks constants.
			// Properties are ignored, and random does not affect the outcome.
			return base_block == Blocks.f_50069_ || base_block == Blocks.f_50122_ || base_block == Blocks.f_50228_ || base_block == Blocks.f_50334_;
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Reports CUSTOM_MATCH as this test's type, matching what init registered.
			return CUSTOM_MATCH;
		}
	}
}
