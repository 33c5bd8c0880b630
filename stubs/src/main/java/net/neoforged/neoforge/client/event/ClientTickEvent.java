// Stand-in for NeoForge's ClientTickEvent, written from this mod's calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class ClientTickEvent extends Event {
    protected ClientTickEvent() {
    }

    /**
     * Posted at the end of every client tick.
     */
    public static class Post extends ClientTickEvent {
        public Post() {
        }
    }
}
