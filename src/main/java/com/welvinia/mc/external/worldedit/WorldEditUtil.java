package com.welvinia.mc.external.worldedit;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

import org.bukkit.Material;
import org.bukkit.World;

/**
 * WorldEdit helpers.
 * 
 */
public final class WorldEditUtil {
    
    private WorldEditUtil() {
    }
    
    /**
     * Turns every block of the region into air.
     * 
     * @param world to clear in
     * @param region to clear
     */
    public static void clearRegion(World world, Region region) {
        for (BlockVector3 position : region) {
            world.getBlockAt(position.getX(), position.getY(), position.getZ()).setType(Material.AIR);
        }
    }
}
