/*
 * Places ore-style veins of the OVERGROWN_COBBLE block's default state, replacing only blocks
 * accepted by a nested rule test. The static feature() must run first: it creates the feature,
 * wraps it with the rule test and a vein size of 8 into a configured feature, then wraps that into
 * a placed feature, storing each in a static holder. placedFeature() just hands back the stored
 * placed feature, null before feature() is called. Generation goes through the overridden
 * m_142674_, which rejects every dimension but one and otherwise defers to OreFeature, which asks
 * the rule test about each block in the vein.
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

public class OvergrownCobbleFeature extends OreFeature {
	/**
	 * Filled only by feature(); a second call overwrites all three holders with new objects.
	 */
	private static OvergrownCobbleFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	public OvergrownCobbleFeature() {
		// The base Feature constructor takes the configuration codec, here
		// OreConfiguration.f_67837_.
		super(OreConfiguration.f_67837_);
	}

	public static Feature<?> feature() {
		FEATURE = new OvergrownCobbleFeature();
		// Registers the configured feature under "zenvilin:overgrown_cobble" with a vein size of
		// 8, using the default state of the registered block.
		CONFIGURED_FEATURE =
				FeatureUtils.m_206488_("zenvilin:overgrown_cobble", FEATURE,
						new OreConfiguration(OvergrownCobbleFeatureRuleTest.INSTANCE,
								ZenvilinModBlocks.OVERGROWN_COBBLE.get().m_49966_(), 8));
		// Modifiers run in order: CountPlacement with 8 gives eight copies of the start position,
		// InSquarePlacement spreads them across the chunk horizontally, the height range limits y
		// to the anchors made from 63 and 192, and BiomeFilter keeps a position only if its biome
		// lists this placed feature.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:overgrown_cobble",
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
	 * A single dimension key, Level.f_46428_; the placement check below compares the level's key
	 * against this set.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

	@Override
	public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
		WorldGenLevel world = context.m_159774_();
		// If the level's dimension key, read through m_6018_ and m_46472_, is not in the set, the
		// vein is skipped and false is reported to the caller.
		if (!generate_dimensions.contains(world.m_6018_().m_46472_()))
			return false;
		return super.m_142674_(context);
	}

	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class OvergrownCobbleFeatureRuleTest extends RuleTest {
		/**
		 * Singleton shared by the configuration and by the unit codec, which always decodes to
		 * this same instance.
		 */
		static final OvergrownCobbleFeatureRuleTest INSTANCE = new OvergrownCobbleFeatureRuleTest();
		private static final Codec<OvergrownCobbleFeatureRuleTest> CODEC = Codec.unit(() -> {
			return OvergrownCobbleFeatureRuleTest.INSTANCE;
		});
		/**
		 * The rule test type only supplies the codec; the same object is registered in init and
		 * returned by m_7319_.
		 */
		private static final RuleTestType<OvergrownCobbleFeatureRuleTest> CUSTOM_MATCH = () -> OvergrownCobbleFeatureRuleTest.CODEC;

		/**
		 * Registered on the mod bus during common setup under "zenvilin:overgrown_cobble_match".
		 */
		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:overgrown_cobble_match"), CUSTOM_MATCH);
		}

		public boolean m_7715_(BlockState blockstate, Random random) {
			// Returns true for a state whose block is any of the four listed, so every state of
			// those blocks qualifies whatever its properties. A new list is built on every call,
			// and the random argument is ignored.
			return List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_,
					Blocks.f_50334_).contains(blockstate.m_60734_());
		}

		protected RuleTestType<?> m_7319_() {
			return OvergrownCobbleFeatureRuleTest.CUSTOM_MATCH;
		}
	}
}
