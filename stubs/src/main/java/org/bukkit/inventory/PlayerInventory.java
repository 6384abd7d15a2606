// Stand-in for the server's API: a player's inventory, reduced to the main hand.
package org.bukkit.inventory;

public class PlayerInventory {
    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() {
        return itemInMainHand;
    }

    public void setItemInMainHand(ItemStack item) {
        this.itemInMainHand = item;
    }
}
