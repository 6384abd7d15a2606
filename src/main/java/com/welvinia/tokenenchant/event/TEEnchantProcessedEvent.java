package com.welvinia.tokenenchant.event;

import com.welvinia.tokenenchant.api.CEHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when a handler is processed.
 * 
 */
public class TEEnchantProcessedEvent extends PlayerEvent implements Cancellable {
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    
    private final CEHandler handler;
    private final int level;
    
    private boolean cancelled;
    
    /**
     * Default constructor for event
     * 
     * @param who player
     * @param handler that fired event
     * @param level of handler 
     */
    public TEEnchantProcessedEvent(Player who, CEHandler handler, int level) {
        super(who);
        this.handler = handler;
        this.level = level;
    }
    
    public CEHandler getCEHandler() {
        return this.handler;
    }
    
    public int getLevel() {
        return this.level;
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
    
    /**
     * Is the event cancelled.
     * 
     * @return cancelled
     */
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    /**
     * Set the cancel status of this event.
     *
     * @param cancelled
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
