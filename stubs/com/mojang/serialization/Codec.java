// Stand-in for the host (the game with Forge), not its code: see README.
package com.mojang.serialization;

import java.util.function.Supplier;

/** Turns stored data back into a value. */
public interface Codec<A> {
	A decode(Object input);

	/** A codec that carries no data: it decodes anything to the value the supplier gives. */
	static <A> Codec<A> unit(Supplier<A> value) {
		return input -> value.get();
	}
}
