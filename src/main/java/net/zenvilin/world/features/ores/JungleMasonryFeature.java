/*
 * Adds an ore-style world-generation feature that writes the mod's jungle masonry block into
 * terrain, replacing only blocks from a fixed list of four. feature() builds the feature, wraps it
 * in a configured feature and then a placed feature, and keeps all three in static fields that
 * placedFeature() reads later. Two gates limit placement: the placement modifiers choose the
 * positions, and the overridden method skips any level whose dimension key is outside
 * generate_dimensions.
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

public class JungleMasonryFeature extends OreFeature {
   /**
    * Only feature() fills these fields, so placedFeature() returns null until feature() has run.
    * Each later call replaces all three with new objects.
    */
   private static JungleMasonryFeature FEATURE = null;
   public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
   private static Holder<PlacedFeature> PLACED_FEATURE = null;

   public JungleMasonryFeature() {
      super(OreConfiguration.f_67837_);
   }

   public static Feature<?> feature() {
      FEATURE = new JungleMasonryFeature();
      // Pairs the nested rule test with the state taken from JUNGLE_MASONRY, so that block must
      // already be available from ZenvilinModBlocks. The 8 is OreConfiguration's size argument.
      CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:jungle_masonry", FEATURE,
              new OreConfiguration(JungleMasonryFeatureRuleTest.INSTANCE,
                      ZenvilinModBlocks.JUNGLE_MASONRY.get().m_49966_(), 8));
      // The modifiers apply in list order. CountPlacement gives up to 8 positions,
      // InSquarePlacement spreads each one, each gets a height between the anchors built from 63
      // and 192, and BiomeFilter drops any position whose biome it rejects.
      PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:jungle_masonry", CONFIGURED_FEATURE,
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
    * Holds a single dimension key, Level.f_46428_.
    */
   private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

   public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
      WorldGenLevel world = context.m_159774_();
      // In a level with any other dimension key, the method returns false before any block is
      // examined. Otherwise OreFeature's own placement runs unchanged.
      if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
         return false;
      } else {
         return super.m_142674_(context);
      }
   }

   @Mod.EventBusSubscriber(
           bus = Mod.EventBusSubscriber.Bus.MOD
   )
   private static class JungleMasonryFeatureRuleTest extends RuleTest {
      static final JungleMasonryFeatureRuleTest INSTANCE = new JungleMasonryFeatureRuleTest();
      /**
       * Codec.unit decodes to INSTANCE whatever the input, so the test carries no data of its own.
       */
      private static final Codec<JungleMasonryFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
      private static final RuleTestType<JungleMasonryFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

      @SubscribeEvent
      public static void init(FMLCommonSetupEvent event) {
         // Registers the type during common setup on the mod bus. m_7319_ returns this same
         // CUSTOM_MATCH, which keeps the registered id and the instance's type linked.
         Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:jungle_masonry_match"),
                 CUSTOM_MATCH);
      }

      /**
       * Compares only the block from m_60734_, so every state of the four listed blocks can be
       * replaced and all other blocks are left as they are.
       */
      public boolean m_7715_(BlockState blockstate, Random random) {
         return List
                 .of(Blocks.f_50069_, Blocks.f_50122_, Blocks.f_50228_,
                         Blocks.f_50334_)
                 .contains(blockstate.m_60734_());
      }

      protected RuleTestType<?> m_7319_() {
         return CUSTOM_MATCH;
      }
   }
}
