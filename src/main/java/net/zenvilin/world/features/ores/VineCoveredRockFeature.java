/*
 * Builds an ore-style world-generation feature that places a mod block into matching host blocks,
 * refusing placement outside one allowed dimension. feature() creates the feature, wraps it with
 * an OreConfiguration into a configured holder, then wraps that with a placement list into a
 * placed holder, and stores all three in static fields. placedFeature() only reads the last of
 * these, so it returns null until feature() has run. The nested rule test decides which existing
 * blocks may be replaced, and its type is registered on the mod event bus during common setup.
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

public class VineCoveredRockFeature extends OreFeature {
    /**
     * Set only by feature(), together with the two holders below; each call replaces all three
     * with new objects.
     */
    private static VineCoveredRockFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    private static Holder<PlacedFeature> PLACED_FEATURE = null;

    public VineCoveredRockFeature() {
        super(OreConfiguration.f_67837_);
    }

    public static Feature<?> feature() {
        FEATURE = new VineCoveredRockFeature();
        // Pairs the nested rule test with the mod block's default state and a vein size of 8, so
        // only blocks the rule test accepts get replaced.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:vine_covered_rock", FEATURE, new OreConfiguration(VineCoveredRockFeatureRuleTest.INSTANCE,
                ZenvilinModBlocks.VINE_COVERED_ROCK.get().m_49966_(), 8));
        // Placement modifiers apply in list order: 8 attempts, each spread horizontally within the
        // chunk, given a height between the anchors built from 63 and 192, then kept only where
        // the biome filter passes.
        PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:vine_covered_rock", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(63), VerticalAnchor.m_158922_(192)),
                        BiomeFilter.m_191561_()));

        return FEATURE;
    }

    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class VineCoveredRockFeatureRuleTest extends RuleTest {
        /**
         * One shared instance; the unit codec always decodes to it, so the test carries no data of
         * its own.
         */
        static final VineCoveredRockFeatureRuleTest INSTANCE = new VineCoveredRockFeatureRuleTest();
        private static final Codec<VineCoveredRockFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<VineCoveredRockFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // Registers the rule test type under its own name during common setup, so that m_7319_
            // returns a registered type.
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:vine_covered_rock_match"), CUSTOM_MATCH);
        }

        @Override
        public boolean m_7715_(BlockState blockstate, Random random) {
            return List.of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockstate.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }

    public static final Set<ResourceLocation> GENERATE_BIOMES = null;

    private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

    @Override
    public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
        WorldGenLevel world = context.m_159774_();
        // Only generate in the allowed dimensions
        if (!this.generate_dimensions.contains(world.m_6018_().m_46472_()))
            return false;

        return super.m_142674_(context);
    }
}
