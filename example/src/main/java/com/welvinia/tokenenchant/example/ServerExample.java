/*
 * Runs one explosion from start to finish against the server API. It enables the plugin through
 * the shared plugin manager and lays four blocks in a row at y 64. It gives a player a diamond
 * pickaxe and registers a listener that takes torches out of any explosion's block list. It then
 * fires the event, breaks the listed blocks only if no listener cancelled it, and prints the drops
 * and each block's type. Last, it builds a potion handler with an alias and no configuration, and
 * prints its alias and instant flag.
 */
package com.welvinia.tokenenchant.example;

import com.welvinia.tokenenchant.TokenEnchant;
import com.welvinia.tokenenchant.api.PotionHandler;
import com.welvinia.tokenenchant.event.TEBlockExplodeEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

/**
 * Plays the server's part: enables the plug-in in the stand-in server, fires one explosion
 * and builds one potion handler.
 */
public class ServerExample {

    public static void main(String[] args) throws Exception {
        TokenEnchant plugin = new TokenEnchant();
        PluginManager manager = Bukkit.getPluginManager();
        manager.enablePlugin(plugin);

        World world = new World();
        Material[] types = { Material.GLASS, Material.STONE, Material.TORCH, Material.DIRT };
        List<Block> blocks = new ArrayList<>();
        // Block x gets types[x], so the torch that the listener later drops from the list sits at
        // 2,64,0.
        for (int x = 0; x < types.length; x++) {
            blocks.add(world.getBlockAt(x, 64, 0));
            blocks.get(x).setType(types[x]);
        }
        Player player = new Player("Steve");
        player.getInventory().setItemInMainHand(new ItemStack(Material.DIAMOND_PICKAXE));

        // Registration must come before callEvent, because the manager only delivers to listeners
        // already registered for the event's type.
        manager.registerEvents(new Listener() {
            @EventHandler
            public void onExplode(TEBlockExplodeEvent event) {
                // this listener keeps torches standing
                event.blockList().removeIf(block -> block.getType() == Material.TORCH);
                System.out.println(event.getPlayer().getName() + " explodes " + event.blockList().size()
                        + " blocks with " + event.getItemStack());
            }
        }, plugin);

        // The glass block at 0,64,0 is the event's block, and all four blocks form its list.
        TEBlockExplodeEvent event = new TEBlockExplodeEvent(player, blocks.get(0), blocks, 1f);
        manager.callEvent(event);
        // The listener here never cancels, so the glass, stone and dirt left in the list are
        // broken. By the tests' ordering, stone and dirt drop before glass.
        if (!event.isCancelled()) {
            TEBlockExplodeEvent.breakExplodedBlocks(event);
        }
        System.out.println("Drops: " + world.getDroppedItems());
        // The torch still prints as TORCH because the listener took it off the list. The other
        // three print as AIR.
        for (int x = 0; x < types.length; x++) {
            System.out.println("Block at " + x + ",64,0: " + world.getBlockAt(x, 64, 0).getType());
        }

        // The empty braces make an anonymous subclass. The null configuration makes the base
        // constructor call setConfig to load one.
        PotionHandler handler = new PotionHandler(plugin, "Haste", null) {
        };
        System.out.println("Potion handler " + handler.getAlias() + ", instant: " + handler.isInstant());
    }
}
