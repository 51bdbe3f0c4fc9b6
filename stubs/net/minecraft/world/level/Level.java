// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/** A dimension with blocks by position. */
public class Level implements WorldGenLevel {
	private static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(new ResourceLocation("dimension"));
	/** The overworld. */
	public static final ResourceKey<Level> f_46428_ = ResourceKey.create(DIMENSION, new ResourceLocation("overworld"));
	/** The nether. */
	public static final ResourceKey<Level> f_46429_ = ResourceKey.create(DIMENSION, new ResourceLocation("the_nether"));

	private final ResourceKey<Level> dimension;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final DamageSources damageSources = new DamageSources();

	public Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	/** Its dimension. */
	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	/** Its damage sources. */
	public DamageSources m_269111_() {
		return damageSources;
	}

	@Override
	public Level m_6018_() {
		return this;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		// This gives null where nothing was set, while the game gives air.
		return blocks.get(pos);
	}

	@Override
	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	public long count(Block block) {
		return blocks.values().stream().filter(state -> state.m_60734_() == block).count();
	}

	/**
	 * Generates the chunk at x and z 0 to 15: fills heights 0 to 255 with the base block, then
	 * runs the placed features of the biome's underground-ores step.
	 */
	public void generateChunk(Biome biome, Block base, Random random) {
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = 0; y < 256; y++)
					setBlock(new BlockPos(x, y, z), base.m_49966_());
		for (Holder<PlacedFeature> feature : biome.getFeatures(GenerationStep.Decoration.UNDERGROUND_ORES))
			feature.value().place(this, biome, random, new BlockPos(0, 0, 0));
	}

	/** An entity steps on the block at pos. */
	public void stepOn(BlockPos pos, Entity entity) {
		BlockState state = getBlockState(pos);
		state.m_60734_().m_141947_(this, pos, state, entity);
	}
}
