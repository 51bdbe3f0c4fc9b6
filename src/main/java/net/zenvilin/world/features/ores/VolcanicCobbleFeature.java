/*
 * Builds an ore-style world-generation feature that places a mod block into any of five host
 * blocks, in every dimension where the feature is used, since it overrides no placement method.
 * feature() fills three static fields in order: the feature, a configured holder wrapping it with
 * an OreConfiguration, and a placed holder wrapping that with placement rules. placedFeature()
 * only reads the placed holder, so feature() must run first or it returns null.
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

public class VolcanicCobbleFeature extends OreFeature {
    /**
     * Written only by feature(), together with the two holders below; each call overwrites all
     * three.
     */
    private static VolcanicCobbleFeature FEATURE = null;
    public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
    private static Holder<PlacedFeature> PLACED_FEATURE = null;

    public VolcanicCobbleFeature() {
        super(OreConfiguration.f_67837_);
    }

    public static Feature<?> feature() {
        FEATURE = new VolcanicCobbleFeature();
        // Vein size 8; the replacement state is the default state of the mod block, and only hosts
        // accepted by the nested rule test are replaced.
        CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:volcanic_cobble", FEATURE, new OreConfiguration(VolcanicCobbleFeatureRuleTest.INSTANCE,
                ZenvilinModBlocks.VOLCANIC_COBBLE.get().m_49966_(), 8));
        // 8 attempts, spread within the chunk, placed between the anchors built from 0 and 35,
        // then filtered by biome.
        PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:volcanic_cobble", CONFIGURED_FEATURE,
                List.of(CountPlacement.m_191628_(8), InSquarePlacement.m_191715_(),
                        HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(35)),
                        BiomeFilter.m_191561_()));

        return FEATURE;
    }

    public static Holder<PlacedFeature> placedFeature() {
        return PLACED_FEATURE;
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    private static class VolcanicCobbleFeatureRuleTest extends RuleTest {
        /**
         * Sole instance, which the unit codec always returns when decoding.
         */
        static final VolcanicCobbleFeatureRuleTest INSTANCE = new VolcanicCobbleFeatureRuleTest();
        private static final Codec<VolcanicCobbleFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
        private static final RuleTestType<VolcanicCobbleFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

        @SubscribeEvent
        public static void init(FMLCommonSetupEvent event) {
            // Runs on the mod bus at common setup and registers the type that m_7319_ returns.
            Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:volcanic_cobble_match"), CUSTOM_MATCH);
        }

        @Override
        public boolean m_7715_(BlockState blockstate, Random random) {
            // Matches by block alone against five fixed blocks, ignoring state properties and the
            // random source.
            return List.of(Blocks.f_50134_, Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_, Blocks.f_50334_).contains(blockstate.m_60734_());
        }

        @Override
        protected RuleTestType<?> m_7319_() {
            return CUSTOM_MATCH;
        }
    }

    public static final Set<ResourceLocation> GENERATE_BIOMES = null;
}
