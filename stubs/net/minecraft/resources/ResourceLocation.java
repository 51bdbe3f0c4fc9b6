// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.resources;

/** A namespaced id, "namespace:path"; without a namespace it is in "minecraft". */
public final class ResourceLocation {
	private final String namespace;
	private final String path;

	/**
	 * There is no character check here, while the game throws on an invalid id.
	 */
	public ResourceLocation(String id) {
		int colon = id.indexOf(':');
		namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
		path = id.substring(colon + 1);
	}

	public String namespace() {
		return namespace;
	}

	/** The path. */
	public String m_135815_() {
		return path;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ResourceLocation id && id.namespace.equals(namespace) && id.path.equals(path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
