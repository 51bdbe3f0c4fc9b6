/*
 * Adds an ore-style world-generation feature that places the mod's molten cobble block wherever
 * one specific vanilla block is found. feature() creates the feature, then the configured feature,
 * then the placed feature, in that order, because each step wraps the one before it. It stores all
 * three statically for placedFeature() to return. Placement runs only in the dimension listed in
 * generate_dimensions, and the nested rule test, registered at common setup, decides which blocks
 * may be replaced.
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

public class MoltenCobbleFeature extends OreFeature {
   /**
    * These fields are null until feature() sets them. A second call to feature() overwrites them
    * with new objects.
    */
   private static MoltenCobbleFeature FEATURE = null;
   public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
   private static Holder<PlacedFeature> PLACED_FEATURE = null;

   public MoltenCobbleFeature() {
      super(OreConfiguration.f_67837_);
   }

   public static Feature<?> feature() {
      FEATURE = new MoltenCobbleFeature();
      // Uses MOLTEN_COBBLE's state from m_49966_ as the placed block and the nested rule test as
      // the replacement check. 10 is the size argument.
      CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:molten_cobble", FEATURE,
              new OreConfiguration(MoltenCobbleFeatureRuleTest.INSTANCE,
                      ZenvilinModBlocks.MOLTEN_COBBLE.get().m_49966_(), 10));
      // CountPlacement with 10 gives up to 10 tries, InSquarePlacement spreads them,
      // HeightRangePlacement picks a height between the anchors from 0 and 40, and BiomeFilter
      // prunes positions last.
      PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:molten_cobble", CONFIGURED_FEATURE,
              List.of(CountPlacement.m_191628_(10), InSquarePlacement.m_191715_(),
                      HeightRangePlacement.m_191680_(VerticalAnchor.m_158922_(0), VerticalAnchor.m_158922_(40)),
                      BiomeFilter.m_191561_()));
      return FEATURE;
   }

   public static Holder<PlacedFeature> placedFeature() {
      return PLACED_FEATURE;
   }

   public static final Set<ResourceLocation> GENERATE_BIOMES = null;
   /**
    * Allows only Level.f_46429_. Any other dimension makes the overridden method return false.
    */
   private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

   public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
      WorldGenLevel world = context.m_159774_();
      // Returns false early for a level whose dimension key is not in the set. For the listed key
      // it returns whatever OreFeature's placement reports.
      if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
         return false;
      } else {
         return super.m_142674_(context);
      }
   }

   @Mod.EventBusSubscriber(
           bus = Mod.EventBusSubscriber.Bus.MOD
   )
   private static class MoltenCobbleFeatureRuleTest extends RuleTest {
      static final MoltenCobbleFeatureRuleTest INSTANCE = new MoltenCobbleFeatureRuleTest();
      /**
       * Codec.unit gives INSTANCE back for any input, which keeps the test a stateless singleton.
       */
      private static final Codec<MoltenCobbleFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
      private static final RuleTestType<MoltenCobbleFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

      @SubscribeEvent
      public static void init(FMLCommonSetupEvent event) {
         // Runs during common setup on the mod bus and registers the type under
         // zenvilin:molten_cobble_match. m_7319_ returns the same CUSTOM_MATCH.
         Registry.m_122965_(Registry.f_122861_,
                 new ResourceLocation("zenvilin:molten_cobble_match"), CUSTOM_MATCH);
      }

      public boolean m_7715_(BlockState blockstate, Random random) {
         // Matches only when the state's block is Blocks.f_50134_. Every state of that block
         // counts, and every other block is left alone.
         return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
      }

      protected RuleTestType<?> m_7319_() {
         return CUSTOM_MATCH;
      }
   }
}
