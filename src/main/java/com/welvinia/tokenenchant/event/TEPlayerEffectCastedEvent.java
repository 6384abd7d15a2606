package com.welvinia.tokenenchant.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.potion.PotionEffect;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when an effect is cast onto the player.
 * 
 */
public class TEPlayerEffectCastedEvent extends PlayerEvent implements Cancellable {
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    
    private final PotionEffect effect;
    
    private boolean cancelled = false;
    
    public TEPlayerEffectCastedEvent(Player player, PotionEffect effect) {
        super(player);
        this.effect = effect;
    }
    
    public PotionEffect getPotionEffect() {
        return effect;
    }
    
    @Override
    public boolean isCancelled() {
        return cancelled;
    }
    
    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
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
