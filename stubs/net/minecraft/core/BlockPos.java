// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.core;

/** A block position in a level. */
public record BlockPos(int x, int y, int z) {
	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(x + dx, y + dy, z + dz);
	}
}
