/*
 * Adds an ore-style world-generation feature that scatters the mod's mossy stone block through
 * terrain, replacing only blocks from a list of four. feature() has to run before anything reads
 * placedFeature(), since it creates the feature and its configured and placed forms and keeps them
 * in static fields. The overridden method lets only one dimension through to OreFeature's
 * placement. The nested rule test holds the replaceable blocks and registers its own type during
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

public class MossyStoneFeature extends OreFeature {
   /**
    * Shared static state. It is filled by feature() and stays null until then, so placedFeature()
    * depends on that call having run.
    */
   private static MossyStoneFeature FEATURE = null;
   public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
   private static Holder<PlacedFeature> PLACED_FEATURE = null;

   public MossyStoneFeature() {
      super(OreConfiguration.f_67837_);
   }

   public static Feature<?> feature() {
      FEATURE = new MossyStoneFeature();
      // The configuration pairs MOSSY_STONE's state from m_49966_ with the nested rule test. The 8
      // is OreConfiguration's size argument.
      CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:mossy_stone", FEATURE,
              new OreConfiguration(MossyStoneFeatureRuleTest.INSTANCE,
                      ZenvilinModBlocks.MOSSY_STONE.get().m_49966_(), 8));
      // For each pass, CountPlacement asks for 8 positions, InSquarePlacement spreads them, and
      // HeightRangePlacement sets a height between the anchors built from 63 and 192. BiomeFilter
      // then removes positions in biomes it rejects.
      PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:mossy_stone", CONFIGURED_FEATURE,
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
    * Permits only the dimension key Level.f_46428_.
    */
   private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46428_);

   public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
      WorldGenLevel world = context.m_159774_();
      // Returns false without touching blocks when the level's dimension key is not in
      // generate_dimensions. Otherwise it delegates to the inherited ore placement.
      if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
         return false;
      } else {
         return super.m_142674_(context);
      }
   }

   @Mod.EventBusSubscriber(
           bus = Mod.EventBusSubscriber.Bus.MOD
   )
   private static class MossyStoneFeatureRuleTest extends RuleTest {
      static final MossyStoneFeatureRuleTest INSTANCE = new MossyStoneFeatureRuleTest();
      /**
       * Codec.unit decodes to INSTANCE for any input, and the type lambda returns this codec.
       */
      private static final Codec<MossyStoneFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
      private static final RuleTestType<MossyStoneFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

      @SubscribeEvent
      public static void init(FMLCommonSetupEvent event) {
         // The type is registered under zenvilin:mossy_stone_match during common setup. m_7319_
         // returns the same CUSTOM_MATCH, so instances resolve to that id.
         Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:mossy_stone_match"),
                 CUSTOM_MATCH);
      }

      public boolean m_7715_(BlockState blockstate, Random random) {
         // Compares the block from m_60734_ against four blocks, so any state of those blocks
         // passes and everything else is kept as it is.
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
