package com.welvinia.tokenenchant.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when an item is repaired.
 * 
 */
public class TERepairEvent extends PlayerEvent implements Cancellable {
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    
    private ItemStack itemStack;
    private final double repairRate;
    
    private boolean cancelled;
    
    /**
     * Event for an item being repaired
     *
     * @param who player
     * @param itemStack being repaired
     * @param repairRate of the item to repair
     */
    public TERepairEvent(Player who, ItemStack itemStack, double repairRate) {
        super(who);
        this.itemStack = itemStack;
        this.repairRate = repairRate;
        this.cancelled = false;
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
     * Set the ItemStack being repaired.
     *
     * @param itemStack being repaired.
     */
    public void setItemStack(ItemStack itemStack) {
        this.itemStack = itemStack;
    }
    
    /**
     * Gets the ItemStack being repaired.
     * 
     * @return being repaired
     */
    public ItemStack getItemStack() {
        return this.itemStack;
    }
    
    /**
     * Get the repair rate of the item.
     * 
     * @return repair rate
     */
    public double getRepairRate() {
        return this.repairRate;
    }
    
    /**
     * Get the amount of healing the item will receive.
     * 
     * @return repair
     */
    public short getRepairAmount() {
        return (short) (this.itemStack.getType().getMaxDurability() * this.repairRate);
    }
    
    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
