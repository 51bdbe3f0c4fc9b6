package net.zenvilin.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Runs from the step hook of the hot blocks: the entity that steps on one takes 1 point of
 * generic damage.
 */
public class SimpledealProcedure {
	public static void execute(Level world, Entity entity) {
		// The amount is fixed at 1; the test expects health 20 to become 19.
		entity.m_6469_(world.m_269111_().m_269264_(), 1);
	}
}
