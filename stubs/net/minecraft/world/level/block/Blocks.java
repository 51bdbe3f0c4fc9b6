// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {
	/** Stone. */
	public static final Block f_50069_ = new Block(BlockBehaviour.Properties.m_284310_());
	/** Granite. */
	public static final Block f_50122_ = new Block(BlockBehaviour.Properties.m_284310_());
	/** Diorite. */
	public static final Block f_50228_ = new Block(BlockBehaviour.Properties.m_284310_());
	/** Andesite. */
	public static final Block f_50334_ = new Block(BlockBehaviour.Properties.m_284310_());
	/** Netherrack. */
	public static final Block f_50134_ = new Block(BlockBehaviour.Properties.m_284310_());
}
