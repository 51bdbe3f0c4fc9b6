// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/** Its default state. */
	public BlockState m_49966_() {
		return defaultState;
	}

	/** Its item: the BlockItem registered for it, or null. */
	@Override
	public Item m_5456_() {
		// This gives null when there is no block item, while the game gives the air item.
		return ForgeRegistries.ITEMS.entries().values().stream()
				.filter(item -> item instanceof BlockItem blockItem && blockItem.getBlock() == this).findFirst().orElse(null);
	}

	/** The light it blocks: every block here is a full cube, which blocks all of it. */
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 15;
	}

	/** An entity steps on it; a plain block does nothing. */
	public void m_141947_(Level world, BlockPos pos, BlockState state, Entity entity) {
	}
}
