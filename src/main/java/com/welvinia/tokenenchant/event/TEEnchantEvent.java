/*
 * Tells Bukkit listeners that a player's handler went from an old level to a new one. The event
 * cannot be cancelled, so listeners can only read its values. One static handler list serves every
 * instance and is returned by both getHandlers and getHandlerList, as Bukkit's event registration
 * requires.
 */
package com.welvinia.tokenenchant.event;

import com.welvinia.tokenenchant.api.CEHandler;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when a CEHandler leveling happens
 * 
 */
public class TEEnchantEvent extends PlayerEvent {
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    
    private final CEHandler handler;
    private final int oldLevel;
    private final int newLevel;
    
    /**
     * Both levels are stored as given, with no check that newLevel differs from or exceeds
     * oldLevel.
     */
    public TEEnchantEvent(Player who, CEHandler handler, int oldLevel, int newLevel) {
        super(who);
        this.handler = handler;
        this.oldLevel = oldLevel;
        this.newLevel = newLevel;
    }
    
    /**
     * Returns the handler given to the constructor, which does not check it for null.
     */
    public CEHandler getCEHandler() {
        return this.handler;
    }
    
    public int getOldLevel() {
        return this.oldLevel;
    }
    
    public int getNewLevel() {
        return this.newLevel;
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
