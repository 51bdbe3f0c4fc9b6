/*
 * Defines an ore feature that places IRONSTONE veins in the same five host blocks and the same
 * height band as the hewn rock feature. feature() fills three static fields in order: the feature
 * instance, a configured holder with a vein size of 8, and a placed holder with count, square,
 * height and biome modifiers. placedFeature() returns the placed holder, or null if feature() has
 * not run yet. The nested rule test registers its type at common setup and checks block membership
 * in a fixed list.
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
 * The ore placement logic is inherited as is. The constructor only supplies the OreConfiguration
 * codec.
 */
public class IronstoneFeature extends OreFeature {
	public IronstoneFeature() {
		super(OreConfiguration.f_67837_);
	}

	private static IronstoneFeature FEATURE = null;
	public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
	private static Holder<PlacedFeature> PLACED_FEATURE = null;

	/**
	 * FEATURE has to be set before the configured feature is built, and that before the placed
	 * feature. Calling this again replaces the holders under the same "zenvilin:ironstone" id.
	 */
	public static Feature<?> feature() {
		FEATURE = new IronstoneFeature();
		// Targets blocks accepted by the rule test with an IRONSTONE state and a vein size of 8.
		// IRONSTONE has to be registered before this get().
		CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:ironstone", FEATURE,
				new OreConfiguration(IronstoneFeatureRuleTest.INSTANCE, ZenvilinModBlocks.IRONSTONE.get().m_49966_(), 8));
		// Eight attempts, square spread, heights 0 to 35, and a biome filter. These match the hewn
		// rock placement exactly, so the two vein types compete for the same blocks.
		PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:ironstone", CONFIGURED_FEATURE, List.of(CountPlacement.m_191628_(8),
				InSquarePlacement.m_191715_(), HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35)),
				BiomeFilter.m_191561_()));
		return FEATURE;
	}

	public static Holder<PlacedFeature> placedFeature() {
		return PLACED_FEATURE;
	}


	public static final java.util.Set<ResourceLocation> GENERATE_BIOMES = null;


	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
	private static class IronstoneFeatureRuleTest extends RuleTest {
		/**
		 * The codec hands back this single instance every time.
		 */
		static final IronstoneFeatureRuleTest INSTANCE = new IronstoneFeatureRuleTest();
		private static final Codec<IronstoneFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
		/**
		 * A lambda works as the type since its only job is to return CODEC.
		 */
		private static final RuleTestType<IronstoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

		@SubscribeEvent
		public static void init(FMLCommonSetupEvent event) {
			// The mod-bus subscriber annotation makes this handler run at common setup. It
			// registers the type as "zenvilin:ironstone_match".
			Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:ironstone_match"), CUSTOM_MATCH);
		}

		@Override
		public boolean m_7715_(BlockState blockstate, Random random) {
			// Any state of the five listed blocks matches, since only the block is compared. The
			// random source is ignored.
			return List.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockstate.m_60734_());
		}

		@Override
		protected RuleTestType<?> m_7319_() {
			// Returns the registered type that carries this test's codec.
			return CUSTOM_MATCH;
		}
	}
}
