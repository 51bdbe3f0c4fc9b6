/*
 * Defines an ore feature that places HEWN_ROCK veins wherever a private rule test accepts the
 * existing block. feature() builds one feature instance and wraps it with an OreConfiguration into
 * a configured-feature holder. It then wraps that with count, spread, height and biome placement
 * into a placed-feature holder, and keeps all three in static fields. placedFeature() only reads
 * the last field, so it returns null until feature() has run. The nested rule test registers its
 * own type at common setup and matches a block against a fixed list of five blocks.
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
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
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
 * Vein placement is inherited unchanged. The constructor hands the superclass the OreConfiguration
 * codec, which binds this feature to that configuration type.
 */
public class HewnRockFeature extends OreFeature {
	public HewnRockFeature() {
		super(OreConfiguration.f_67837_);
	}

	private static HewnRockFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * The configured feature must be built from FEATURE before the placed feature can wrap it, so
	 * the three assignments depend on this order. Each call makes a new instance and overwrites
	 * all three fields, and both steps reuse the same "zenvilin:hewn_rock" id, so this should run
	 * once.
	 */
	public static Feature<?> feature() {
		FEATURE = new HewnRockFeature();
		// Pairs the rule test instance with a HEWN_ROCK block state and a vein size of 8. The
		// block supplier's get() runs here, so the block must already be registered when feature()
		// is called.
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:hewn_rock", FEATURE,
				new OreConfiguration(HewnRockFeatureRuleTest.INSTANCE, ZenvilinModBlocks.HEWN_ROCK.get().m_49966_(), 8));
		// Eight placement attempts, each spread within the square, kept to heights from 0 to 35,
		// and dropped where the biome filter rejects it.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:hewn_rock", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8),
				InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}


	public static final java.util.Set<ResourceLocation> GENERATE_BIOMES = null;


	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class HewnRockFeatureRuleTest extends RuleTest {
		/**
		 * One shared instance. The codec below hands back this object, so a decoded rule test is
		 * always this same instance.
		 */
		static final HewnRockFeatureRuleTest INSTANCE = new HewnRockFeatureRuleTest();
		private static final Codec<HewnRockFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * A lambda can serve as the type because RuleTestType only has to supply the codec.
		 */
		private static final RuleTestType<HewnRockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// The mod-bus @Mod.EventBusSubscriber on this class is what makes this static handler
			// run at common setup. It registers the type under "zenvilin:hewn_rock_match".
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:hewn_rock_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Only the block is compared, so every state of a listed block matches and the random
			// argument plays no part. A fresh five-element list is built on each call.
			return List.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Returning the registered type lets this rule test be written back out through CODEC.
			return CUSTOM_MATCH;
		}
	}
}
