// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/** A block's state; the blocks here have one each. */
public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	/** Its block. */
	public Block m_60734_() {
		return block;
	}

	/** The light it gives off. */
	public int lightEmission() {
		return block.properties().lightEmission.applyAsInt(this);
	}
}
