/*
 * Adds an ore-style world-generation feature that places the mod's lava crust block, replacing
 * only one specific vanilla block. feature() creates the feature and registers a configured and a
 * placed form of it, storing each in a static field; placedFeature() only reads back the last of
 * these. When a placement runs, the overridden method first checks the level's dimension key
 * against generate_dimensions and only then hands off to OreFeature. The nested rule test accepts
 * a single block and registers its type during common setup.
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

public class LavaCrustFeature extends OreFeature {
   /**
    * These fields stay null until feature() runs, so placedFeature() called earlier returns null.
    */
   private static LavaCrustFeature FEATURE = null;
   public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
   private static Holder<PlacedFeature> PLACED_FEATURE = null;

   public LavaCrustFeature() {
      super(OreConfiguration.f_67837_);
   }

   public static Feature<?> feature() {
      FEATURE = new LavaCrustFeature();
      // The OreConfiguration here combines the rule test with LAVA_CRUST's state from m_49966_,
      // using a size argument of 10.
      CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:lava_crust", FEATURE,
              new OreConfiguration(LavaCrustFeatureRuleTest.INSTANCE,
                      ZenvilinModBlocks.LAVA_CRUST.get().m_49966_(), 10));
      // Requests up to 10 positions per placement pass, spreads them with InSquarePlacement, and
      // gives each a height between the anchors made from 0 and 40. BiomeFilter then keeps only
      // the positions whose biome it accepts.
      PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:lava_crust", CONFIGURED_FEATURE,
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
    * Lists the single dimension allowed, Level.f_46429_. Adding a key here widens generation
    * without any other change.
    */
   private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

   public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
      WorldGenLevel world = context.m_159774_();
      // A level outside the set returns false and nothing is written. A matching level falls
      // through to OreFeature's placement with the same context.
      if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
         return false;
      } else {
         return super.m_142674_(context);
      }
   }

   @Mod.EventBusSubscriber(
           bus = Mod.EventBusSubscriber.Bus.MOD
   )
   private static class LavaCrustFeatureRuleTest extends RuleTest {
      static final LavaCrustFeatureRuleTest INSTANCE = new LavaCrustFeatureRuleTest();
      private static final Codec<LavaCrustFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
      /**
       * The lambda lets the type supply the unit codec, and m_7319_ returns it so the instance
       * reports the type registered below.
       */
      private static final RuleTestType<LavaCrustFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

      @SubscribeEvent
      public static void init(FMLCommonSetupEvent event) {
         // Called on the mod bus at common setup, registering CUSTOM_MATCH under the id
         // zenvilin:lava_crust_match.
         Registry.m_122965_(Registry.f_122861_, new ResourceLocation("zenvilin:lava_crust_match"),
                 CUSTOM_MATCH);
      }

      public boolean m_7715_(BlockState blockstate, Random random) {
         // Wraps Blocks.f_50134_ in a one-item list and checks the state's block against it, so
         // any state of that block matches.
         return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
      }

      protected RuleTestType<?> m_7319_() {
         return CUSTOM_MATCH;
      }
   }
}
