// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus once the registries are filled. */
public class FMLCommonSetupEvent extends Event {
}
