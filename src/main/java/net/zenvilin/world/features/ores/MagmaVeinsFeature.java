/*
 * Adds an ore-style world-generation feature that places the mod's magma veins block, replacing
 * only one vanilla block. feature() must run first: it constructs the feature, registers the
 * configured and placed forms under zenvilin:magma_veins, and stores them in static fields that
 * placedFeature() returns. At placement time the overridden method rejects levels whose dimension
 * key is not in generate_dimensions and otherwise delegates to OreFeature. The nested rule test
 * defines the replaceable block and registers its type on the mod bus.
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

public class MagmaVeinsFeature extends OreFeature {
   /**
    * This shared static state is written only by feature(). Reading placedFeature() before that
    * call gives null.
    */
   private static MagmaVeinsFeature FEATURE = null;
   public static Holder<ConfiguredFeature<OreConfiguration, ?>> CONFIGURED_FEATURE = null;
   private static Holder<PlacedFeature> PLACED_FEATURE = null;

   public MagmaVeinsFeature() {
      super(OreConfiguration.f_67837_);
   }

   public static Feature<?> feature() {
      FEATURE = new MagmaVeinsFeature();
      // Builds the configuration from the nested rule test, MAGMA_VEINS's state from m_49966_, and
      // a size argument of 10.
      CONFIGURED_FEATURE = FeatureUtils.m_206488_("zenvilin:magma_veins", FEATURE,
              new OreConfiguration(MagmaVeinsFeatureRuleTest.INSTANCE,
                      ZenvilinModBlocks.MAGMA_VEINS.get().m_49966_(), 10));
      // For example, one pass asks CountPlacement for 10 positions, moves each with
      // InSquarePlacement, sets each height between the anchors made from 0 and 40, and discards
      // any that BiomeFilter rejects.
      PLACED_FEATURE = PlacementUtils.m_206509_("zenvilin:magma_veins", CONFIGURED_FEATURE,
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
    * Contains one key, Level.f_46429_, and this is the only dimension that gets veins.
    */
   private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.f_46429_);

   public boolean m_142674_(FeaturePlaceContext<OreConfiguration> context) {
      WorldGenLevel world = context.m_159774_();
      // Checks the dimension key of the level in the context. A mismatch returns false with no
      // blocks changed, while a match runs the inherited ore placement.
      if (!this.generate_dimensions.contains(world.m_6018_().m_46472_())) {
         return false;
      } else {
         return super.m_142674_(context);
      }
   }

   @Mod.EventBusSubscriber(
           bus = Mod.EventBusSubscriber.Bus.MOD
   )
   private static class MagmaVeinsFeatureRuleTest extends RuleTest {
      static final MagmaVeinsFeatureRuleTest INSTANCE = new MagmaVeinsFeatureRuleTest();
      /**
       * The unit codec always resolves to INSTANCE, so encoding stores nothing per use.
       */
      private static final Codec<MagmaVeinsFeatureRuleTest> CODEC = Codec.unit(() -> INSTANCE);
      private static final RuleTestType<MagmaVeinsFeatureRuleTest> CUSTOM_MATCH = () -> CODEC;

      @SubscribeEvent
      public static void init(FMLCommonSetupEvent event) {
         // Registers CUSTOM_MATCH when FMLCommonSetupEvent fires on the mod bus. m_7319_ returns
         // the same object, tying instances to this id.
         Registry.m_122965_(Registry.f_122861_,
                 new ResourceLocation("zenvilin:magma_veins_match"), CUSTOM_MATCH);
      }

      public boolean m_7715_(BlockState blockstate, Random random) {
         // A state passes only if its block, read through m_60734_, equals Blocks.f_50134_. Its
         // other properties do not matter.
         return List.of(Blocks.f_50134_).contains(blockstate.m_60734_());
      }

      protected RuleTestType<?> m_7319_() {
         return CUSTOM_MATCH;
      }
   }
}
