// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	/** Its item. */
	Item m_5456_();
}
