// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.core;

/** Holds a registered value. */
public interface Holder<T> {
	T value();

	static <T> Holder<T> of(T value) {
		return () -> value;
	}
}
