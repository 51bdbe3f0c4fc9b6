// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.block.state.properties;

/** The instrument a note block plays on top of a block. */
public enum NoteBlockInstrument {
	BASEDRUM
}
