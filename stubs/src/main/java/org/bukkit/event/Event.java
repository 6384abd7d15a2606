// Stand-in for the server's API: the base of every event.
package org.bukkit.event;

public abstract class Event {
    public abstract HandlerList getHandlers();
}
