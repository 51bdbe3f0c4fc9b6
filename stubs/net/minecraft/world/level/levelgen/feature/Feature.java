// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

/** Something world generation places, configured by an FC. */
public abstract class Feature<FC> {
	/** The codec of its configuration; the configurations here are kept as objects, never decoded. */
	public Feature(Codec<FC> configCodec) {
	}

	/** Places it; says whether anything was placed. */
	public abstract boolean m_142674_(FeaturePlaceContext<FC> context);
}
