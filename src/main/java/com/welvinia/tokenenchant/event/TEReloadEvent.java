package com.welvinia.tokenenchant.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when configs are reloaded
 * 
 */
public class TEReloadEvent extends Event {
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    private String message;
    
    public TEReloadEvent(String msg) {
        this.message = msg;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    @Override
    public @NotNull HandlerList getHandlers() {
        return HANDLER_LIST;
    }
    
    /**
     * Gets a list of handlers handling this event.
     *
     * @return A list of handlers handling this event.
     */
    public static HandlerList getHandlerList() {
        return HANDLER_LIST;
    }
}
