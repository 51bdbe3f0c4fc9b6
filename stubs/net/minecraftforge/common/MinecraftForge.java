// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public final class MinecraftForge {
	/** The game bus. */
	public static final IEventBus EVENT_BUS = new IEventBus();
}
