/*
 * Places ore-style veins of the OVERGROWTH_BLOCK block's default state at chunk generation,
 * replacing only blocks that the nested rule test accepts. The static feature() creates the
 * feature and builds on it in a fixed order: a configured feature that uses the rule test with a
 * vein size of 8, then a placed feature around that configured feature, each kept in a static
 * holder. placedFeature() returns the stored placed feature and gives null if feature() has not
 * yet run. The overridden m_142674_ limits placement to one dimension before letting OreFeature
 * fill the vein.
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

public class OvergrowthBlockFeature extends OreFeature {
	/**
	 * These static holders are written only by feature(), which replaces all three each time it is
	 * called.
	 */
	private static OvergrowthBlockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public OvergrowthBlockFeature() {
		// Hands OreConfiguration.f_67837_ to the base class as the codec for this feature's
		// configuration.
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new OvergrowthBlockFeature();
		// Registers the configured feature under "zenvilin:overgrowth_block" with a vein size of
		// 8; the block holder must already be resolved.
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("zenvilin:overgrowth_block", FEATURE,
						new OreConfiguration(OvergrowthBlockFeatureRuleTest.INSTANCE,
								ZenvilinModBlocks.OVERGROWTH_BLOCK.get().m_49966_(), 8));
		// With CountPlacement 8, each chunk gets eight attempts; InSquarePlacement offsets each
		// one within the chunk, the height range keeps y between the anchors from 63 and 192, and
		// BiomeFilter drops attempts in biomes that do not carry this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:overgrowth_block",
				CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63),
								VerticalAnchor.m_158922_(192)),
						BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}

	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * Holds only Level.f_46428_; any other dimension key fails the check in the placement method.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// A level whose dimension key is not in the set gets no vein, and false is returned
		// without calling OreFeature.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OvergrowthBlockFeatureRuleTest extends RuleTest {
		/**
		 * The only instance; the configuration uses it and the unit codec decodes back to it.
		 */
		static final OvergrowthBlockFeatureRuleTest INSTANCE = new OvergrowthBlockFeatureRuleTest();
		private static final Codec<OvergrowthBlockFeatureRuleTest> CODEC = Codec.unit(() -> {
			return OvergrowthBlockFeatureRuleTest.INSTANCE;
		});
		/**
		 * The codec is reached only through this type object, which init registers and m_7319_
		 * returns.
		 */
		private static final RuleTestType<OvergrowthBlockFeatureRuleTest> CUSTOM_MATCH = () -> OvergrowthBlockFeatureRuleTest.CODEC;

		/**
		 * Makes the custom rule test type known under "zenvilin:overgrowth_block_match" during
		 * common setup.
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation(
					"zenvilin:overgrowth_block_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Tests only the state's block against Blocks.f_50069_, so any state of that block
			// qualifies regardless of properties; the random argument is ignored.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return OvergrowthBlockFeatureRuleTest.CUSTOM_MATCH;
		}
	}
}
