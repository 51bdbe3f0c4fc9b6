/*
 * Builds an ore feature for the CRACKED_SLATE block and limits it to one dimension. feature()
 * fills three static holders in order: the feature, then a configured form pairing a private rule
 * test with the block's state, then a placed form whose height range is built from 0 and 63. When
 * the feature is asked to place, the m_142674_ override first checks the level's dimension key. It
 * returns false for any dimension not listed, and otherwise defers to OreFeature. The nested rule
 * test accepts four block types and gets its id at Forge common setup.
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

public class CrackedSlateFeature extends OreFeature {
	/**
	 * Null until feature() stores the instance it wraps.
	 */
	private static CrackedSlateFeature FEATURE = null;
	/**
	 * Public and reassignable; null before feature() runs.
	 */
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * Only the instance from feature() reaches the holders; direct construction leaves them as
	 * they are.
	 */
	public CrackedSlateFeature() {
		super(OreConfiguration.f_67837_);
	}

	/**
	 * Call once before placedFeature(); it registers both forms under "zenvilin:cracked_slate".
	 */
	public static Feature<?> feature() {
		FEATURE = new CrackedSlateFeature();
		// Shares its id with the placed form; the OreConfiguration receives the rule test
		// INSTANCE, CRACKED_SLATE's state and 8.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:cracked_slate", FEATURE,
				new OreConfiguration(CrackedSlateFeatureRuleTest.INSTANCE, ZenvilinModBlocks.CRACKED_SLATE.get().m_49966_(), 8));
		// Reads CONFIGURED_FEATURE set just above, so the order of these two assignments matters.
		// The HeightRangePlacement here uses anchors made from 0 and 63.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:cracked_slate", CONFIGURED_FEATURE,
				List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
						HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(63)), BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		// Null before feature() has run.
		return PLACED_FEATURE;
	}

	/**
	 * Null, not an empty set; a reader has to check for null before use.
	 */
	public static final Set<ResourceLocation> GENERATE_BIOMES = null;
	/**
	 * An instance field, so each instance gets its own one-entry set, holding only Level.f_46428_.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		// The level is taken from the placement context on every call, so the check always uses
		// the level being generated.
		WorldGenLevel world = context.m_159774_();
		// When the key from world.m_6018_().m_46472_() is not in generate_dimensions, the method
		// returns false and super is never called. For example, any key other than Level.f_46428_
		// stops here.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		// Only in a listed dimension does OreFeature's own result come back.
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class CrackedSlateFeatureRuleTest extends RuleTest {
		/**
		 * Available from class load, so feature() can reference it before setup fires.
		 */
		static final CrackedSlateFeatureRuleTest INSTANCE = new CrackedSlateFeatureRuleTest();
		/**
		 * Codec.unit stores nothing and always decodes back to INSTANCE.
		 */
		private static final Codec<CrackedSlateFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		private static final RuleTestType<CrackedSlateFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// Registers "zenvilin:cracked_slate_match" at common setup, so the type has an id
			// when serialized.
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:cracked_slate_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockAt, Random random) {
			// random is unused. This list is the cobbled ore list without Blocks.f_50134_, so a
			// state whose m_60734_() is Blocks.f_50134_ fails here yet matches that test.
			return List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockAt.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			// The same CUSTOM_MATCH passed to the registry in init.
			return CUSTOM_MATCH;
		}
	}
}
