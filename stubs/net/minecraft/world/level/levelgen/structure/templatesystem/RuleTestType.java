// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

/** A kind of rule test, known by its codec. */
public interface RuleTestType<P extends RuleTest> {
	Codec<P> codec();
}
