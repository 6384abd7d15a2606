// Stand-in for the server's API: a block at a position in a world.
package org.bukkit.block;

import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private Material type = Material.AIR;

    public Block(World world) {
        this.world = world;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public World getWorld() {
        return world;
    }

    public Collection<ItemStack> getDrops() {
        return type == Material.AIR ? List.of() : List.of(new ItemStack(type));
    }

    /**
     * The tool is ignored in this stub, unlike Bukkit, where the drops depend on the tool.
     */
    public Collection<ItemStack> getDrops(ItemStack tool) {
        return getDrops();
    }

    public boolean breakNaturally() {
        if (type == Material.AIR) {
            return false;
        }
        getDrops().forEach(world::dropItemNaturally);
        type = Material.AIR;
        return true;
    }
}
