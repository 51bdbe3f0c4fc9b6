// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen;

/** A height. */
public record VerticalAnchor(int y) {
	/** An absolute height. */
	public static VerticalAnchor m_158922_(int y) {
		return new VerticalAnchor(y);
	}
}
