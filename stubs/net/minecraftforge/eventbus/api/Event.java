// Stand-in for the host (the game with Forge), not its code: see README.
package net.minecraftforge.eventbus.api;

/** Something posted on an event bus. */
public class Event {
}
