package com.welvinia.mc.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Player helpers.
 * 
 */
public final class PlayerUtil {
    
    private PlayerUtil() {
    }
    
    /**
     * Gets the item in the player's main hand.
     * 
     * @param player player
     * @return item in main hand
     */
    public static ItemStack getItemInMainHand(Player player) {
        return player.getInventory().getItemInMainHand();
    }
}
