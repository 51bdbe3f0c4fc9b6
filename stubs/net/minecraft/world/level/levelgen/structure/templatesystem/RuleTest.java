// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Random;

import net.minecraft.world.level.block.state.BlockState;

/** Decides whether a block may be replaced. */
public abstract class RuleTest {
	public abstract boolean m_7715_(BlockState state, Random random);

	/** Its type. */
	protected abstract RuleTestType<?> m_7319_();
}
