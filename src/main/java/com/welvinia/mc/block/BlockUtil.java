package com.welvinia.mc.block;

import java.util.Collection;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

/**
 * Block helpers.
 * 
 */
public final class BlockUtil {
    
    private BlockUtil() {
    }
    
    /**
     * Get the item stacks that would drop from breaking the block.
     * 
     * @param block to break
     * @param tool to break the block with, or null for the plain drops
     * @return drops
     */
    public static Collection<ItemStack> getDrops(Block block, ItemStack tool) {
        return tool == null ? block.getDrops() : block.getDrops(tool);
    }
}
