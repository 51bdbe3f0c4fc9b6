/*
 * Checks the mod's world-generation features in a loaded game. It checks that each of the 47
 * features registers a matching rule-test type, and that each feature class's GENERATE_BIOMES set
 * decides which biomes list its placed feature. It also checks that generated chunks hold veins
 * only where both dimension and host block fit. Helpers read the features in declaration order
 * through LoadedMod and build chunks from a fixed seed, so block counts repeat from run to run.
 */
package net.zenvilin.init;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.registries.RegistryObject;
import net.zenvilin.LoadedMod;

class ZenvilinModFeaturesTest {
	/**
	 * Block names whose veins must appear in a nether chunk of netherrack and must not appear in a
	 * nether chunk of stone.
	 */
	private static final List<String> NETHER = List.of("lava_crust", "molten_cobble", "basalt_flow", "scorched_stone", "magma_veins", "ashrock",
			"igneous_block", "charred_brick");
	/**
	 * Block names whose veins must appear in an overworld chunk of stone but not in a nether chunk
	 * of stone.
	 */
	private static final List<String> OVERWORLD_ONLY = List.of("slate_bricks", "cracked_slate", "shadow_stone", "mossy_stone", "vine_covered_rock",
			"ancient_moss_brick", "verdant_stone", "overgrown_cobble", "fungal_stone", "jungle_masonry", "emerald_leaves", "twisting_vines",
			"rooted_stone", "overgrowth_block", "canopy_bark", "jade_brick", "nature_tile");

	/**
	 * Ids of the registry objects LoadedMod finds on ZenvilinModFeatures, in the order it returns
	 * them.
	 */
	private static List<ResourceLocation> featureIds() throws Exception {
		return LoadedMod.entries(ZenvilinModFeatures.class).stream().map(RegistryObject::getId).toList();
	}

	@Test
	void commonSetupRegistersARuleTestTypePerFeature() throws Exception {
		List<ResourceLocation> features = featureIds();
		assertEquals(47, features.size());
		// "_match" is appended to the path, keeping the namespace, so a:b looks for a:b_match
		// among the rule-test type registry's keys.
		for (ResourceLocation feature : features)
			assertTrue(Registry.f_122861_.entries().containsKey(new ResourceLocation(feature + "_match")), feature + "_match");
	}

	/** The placed features of the features whose biome set passes the filter, in declaration order. */
	@SuppressWarnings("unchecked")
	private static List<Holder<PlacedFeature>> placedFeatures(Predicate<Set<ResourceLocation>> biomes) throws Exception {
		List<Holder<PlacedFeature>> placed = new ArrayList<>();
		for (RegistryObject<Feature<?>> feature : LoadedMod.<Feature<?>>entries(ZenvilinModFeatures.class)) {
			// GENERATE_BIOMES and placedFeature are read by reflection as public static members of
			// the feature's own class, so a class lacking either makes this throw.
			Class<?> type = feature.get().getClass();
			if (biomes.test((Set<ResourceLocation>) type.getField("GENERATE_BIOMES").get(null)))
				placed.add((Holder<PlacedFeature>) type.getMethod("placedFeature").invoke(null));
		}
		return placed;
	}

	@Test
	void aBiomeGetsTheFeaturesForEveryBiomeAndThoseThatListIt() throws Exception {
		ResourceLocation frozenOcean = new ResourceLocation("minecraft:frozen_ocean");
		// A null biome set marks a feature for every biome; frozen ocean also gets each feature
		// whose set contains it.
		List<Holder<PlacedFeature>> everywhere = placedFeatures(biomes -> biomes == null);
		List<Holder<PlacedFeature>> inFrozenOcean = placedFeatures(biomes -> biomes == null || biomes.contains(frozenOcean));
		// 32 of the 47 have no set, so the 47 below means all 15 others list frozen ocean.
		assertEquals(32, everywhere.size());
		assertEquals(47, inFrozenOcean.size());
		// Biome.load posts the loading event, so this compares what the mod's handler added, in
		// order: desert gets only the every-biome features.
		assertEquals(everywhere, Biome.load(new ResourceLocation("minecraft:desert")).getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES));
		assertEquals(inFrozenOcean, Biome.load(frozenOcean).getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES));
	}

	private static Level chunk(ResourceKey<Level> dimension, Block base) {
		Level level = new Level(dimension);
		// The biome is always nether_wastes; only dimension and base block vary, and seed 1 makes
		// placement repeat.
		level.generateChunk(Biome.load(new ResourceLocation("minecraft:nether_wastes")), base, new Random(1));
		return level;
	}

	private static void assertVeins(Level level, List<String> blocks, boolean present) {
		for (String block : blocks)
			assertEquals(present, level.count(LoadedMod.block(block)) > 0, block);
	}

	@Test
	void veinsFormOnlyInTheirDimensionAndHostBlock() {
		assertVeins(chunk(Level.f_46429_, Blocks.f_50134_), NETHER, true);
		// Nether dimension with stone as host: no vein from either list forms, so the host block
		// can stop them.
		Level netherOfStone = chunk(Level.f_46429_, Blocks.f_50069_);
		assertVeins(netherOfStone, OVERWORLD_ONLY, false);
		assertVeins(netherOfStone, NETHER, false);
		assertVeins(chunk(Level.f_46428_, Blocks.f_50069_), OVERWORLD_ONLY, true);
	}
}
