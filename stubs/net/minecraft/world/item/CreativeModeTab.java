// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.item;

/** A tab of the creative inventory; its contents are built by BuildCreativeModeTabContentsEvent. */
public class CreativeModeTab {
}
