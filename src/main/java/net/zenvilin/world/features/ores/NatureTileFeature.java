/*
 * Places ore-style veins of the NATURE_TILE block's default state, using a nested rule test to
 * decide which existing blocks a vein may replace. The static feature() builds the feature
 * instance, then a configured feature that pairs it with the rule test and a vein size of 8, then
 * a placed feature wrapping that configured feature. placedFeature() only returns what feature()
 * stored, so it yields null until feature() has run. During generation the overridden m_142674_
 * checks the level's dimension before handing off to OreFeature, which consults the rule test for
 * each candidate block. The rule test's type is registered separately, on the mod event bus during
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

public class NatureTileFeature extends OreFeature {
	/**
	 * Static holders shared by feature() and placedFeature(); each call to feature() replaces all
	 * three, so callers that kept an earlier holder keep the old one.
	 */
	private static NatureTileFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * OreConfiguration.f_67837_ is passed as the codec the base Feature uses for this
	 * configuration type.
	 */
	public NatureTileFeature() {
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new NatureTileFeature();

		// Registers the configured feature under "zenvilin:nature_tile" with a vein size of 8;
		// the block must already be registered, because get() on the block holder is called here.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:nature_tile", FEATURE,
				new OreConfiguration(NatureTileFeatureRuleTest.INSTANCE,
						ZenvilinModBlocks.NATURE_TILE.get().m_49966_(), 8));
		// The placement modifiers apply in list order: CountPlacement repeats each start position
		// 8 times, InSquarePlacement moves each copy horizontally within the chunk, the height
		// range keeps y between the anchors built from 63 and 192, and BiomeFilter drops positions
		// whose biome does not carry this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:nature_tile", CONFIGURED_FEATURE,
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
	 * Holds the single dimension key Level.f_46428_. Set.of makes it immutable, and as an instance
	 * field each NatureTileFeature built by feature() gets its own copy.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// Outside the listed dimension nothing is placed and false is returned, so each of the 8
		// placements per chunk there ends at this lookup.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class NatureTileFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance; the unit codec below always decodes to it, so the test carries no
		 * serialized fields.
		 */
		static final NatureTileFeatureRuleTest INSTANCE = new NatureTileFeatureRuleTest();
		private static final Codec<NatureTileFeatureRuleTest> CODEC = Codec.unit(() -> {
			return NatureTileFeatureRuleTest.INSTANCE;
		});
		private static final RuleTestType<NatureTileFeatureRuleTest> CUSTOM_MATCH = () -> NatureTileFeatureRuleTest.CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers the same CUSTOM_MATCH object that m_7319_ returns, so the type the test
			// reports is the one found in Registry.f_122861_.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:nature_tile_match"),
					CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Compares only the block of the state, so any state of Blocks.f_50069_ matches
			// whatever its properties; the random argument is not used.
			return List.of(Blocks.f_50069_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return NatureTileFeatureRuleTest.CUSTOM_MATCH;
		}
	}
}
