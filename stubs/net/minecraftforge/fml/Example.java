// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.fml;

import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The host's part of a run: loads the mod, builds two tabs, loads a biome, generates a chunk and
 * steps an entity on a block. Arguments: overworld|nether, a biome name, a zenvilin block id.
 */
public final class Example {
	public static void main(String[] args) throws Exception {
		boolean nether = args[0].equals("nether");
		ModLoader loader = ModLoader.load();
		System.out.printf("registered zenvilin: %d blocks, %d items, %d features, %d rule-test types%n", count(ForgeRegistries.BLOCKS),
				count(ForgeRegistries.ITEMS), count(ForgeRegistries.FEATURES), count(Registry.f_122861_));
		ResourceKey<CreativeModeTab> natural = ResourceKey.create(Registries.f_279569_, new ResourceLocation("natural_blocks"));
		for (ResourceKey<CreativeModeTab> tab : new ResourceKey[] { CreativeModeTabs.f_256788_, natural })
			System.out.printf("tab %s: %d items%n", tab.location(), loader.buildTab(tab).size());
		Biome biome = Biome.load(new ResourceLocation(args[1]));
		System.out.printf("biome %s: %d placed features%n", biome.name(), biome.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES).size());
		Level level = new Level(nether ? Level.f_46429_ : Level.f_46428_);
		level.generateChunk(biome, nether ? Blocks.f_50134_ : Blocks.f_50069_, new Random(0));
		System.out.println("chunk blocks:");
		for (Map.Entry<ResourceLocation, Block> block : ForgeRegistries.BLOCKS.entries().entrySet()) {
			long count = level.count(block.getValue());
			if (count > 0)
				System.out.printf("  %s: %d%n", block.getKey(), count);
		}
		Block block = ForgeRegistries.BLOCKS.get(new ResourceLocation("zenvilin:" + args[2]));
		BlockPos pos = new BlockPos(0, 256, 0);
		level.setBlock(pos, block.m_49966_());
		Entity entity = new Entity(20);
		System.out.printf("entity health on %s: %.1f", args[2], entity.health());
		level.stepOn(pos, entity);
		System.out.printf(" -> %.1f%n", entity.health());
	}

	private static long count(Registry<?> registry) {
		return registry.entries().keySet().stream().filter(id -> id.namespace().equals("zenvilin")).count();
	}
}
