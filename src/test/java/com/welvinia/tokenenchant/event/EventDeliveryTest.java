/*
 * Checks that each TokenEnchant event type reaches only the listener method for its own type, and
 * that the caller sees the listener's changes afterwards. One RecordingListener, registered once
 * for the class, adds every event it gets to a shared static list. For six of the eight types, it
 * also changes or cancels the event. The fire helper clears that list, calls the event and asserts
 * it arrived exactly once. Each test then inspects the returned object.
 */
package com.welvinia.tokenenchant.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.welvinia.tokenenchant.TokenEnchant;
import com.welvinia.tokenenchant.api.PotionHandler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EventDeliveryTest {
    private static final List<Event> received = new ArrayList<>();
    private static final TokenEnchant plugin = new TokenEnchant();
    private static final Player player = new Player("Alex");
    private static final Player other = new Player("Steve");
    /**
     * Holds what setNewTokenValue returned inside the listener, so a test can read it after
     * delivery.
     */
    private static double replacedTokens;

    static class RecordingListener implements Listener {
        @EventHandler
        void onExplode(TEBlockExplodeEvent event) {
            received.add(event);
            // Yield, player and the cancel flag are all changed here, and the explosion test
            // asserts each of them after fire returns.
            event.setYield(0.5f);
            event.setPlayer(other);
            event.setCancelled(true);
        }

        @EventHandler
        void onRepair(TERepairEvent event) {
            received.add(event);
            event.setItemStack(new ItemStack(Material.STONE));
            event.setCancelled(true);
        }

        @EventHandler
        void onTokenChange(TETokenChangeEvent event) {
            received.add(event);
            // With new value 15, this sets 30 and stores 15, so setNewTokenValue returns the value
            // it replaces.
            replacedTokens = event.setNewTokenValue(event.getNewTokenValue() * 2);
            event.setCancelled(true);
        }

        @EventHandler
        void onEnchant(TEEnchantEvent event) {
            // The enchant and reload handlers only record, so their events are not cancelled.
            received.add(event);
        }

        @EventHandler
        void onProcessed(TEEnchantProcessedEvent event) {
            received.add(event);
            event.setCancelled(true);
        }

        @EventHandler
        void onCast(TEPlayerEffectCastedEvent event) {
            received.add(event);
            event.setCancelled(true);
        }

        @EventHandler
        void onRemoved(TEPlayerEffectRemovedEvent event) {
            received.add(event);
            event.setCancelled(true);
        }

        @EventHandler
        void onReload(TEReloadEvent event) {
            received.add(event);
        }
    }

    @BeforeAll
    static void registerListener() {
        // The plugin is enabled before its listener is registered, and registration runs once for
        // all tests.
        Bukkit.getPluginManager().enablePlugin(plugin);
        Bukkit.getPluginManager().registerEvents(new RecordingListener(), plugin);
    }

    /** Fires the event and checks that it reached the listener of its own type alone. */
    private static <T extends Event> T fire(T event) {
        // Clearing is needed because received is static and would still hold the previous
        // delivery's event.
        received.clear();
        Bukkit.getPluginManager().callEvent(event);
        // Equality with a one-element list fails if no handler ran, if two handlers ran, or if the
        // event reached any other handler.
        assertEquals(List.of(event), received);
        return event;
    }

    @Test
    void explosionEventIsCancelledAndChangedByItsListener() {
        World world = new World();
        TEBlockExplodeEvent event = fire(new TEBlockExplodeEvent(player, world.getBlockAt(0, 0, 0),
                new ArrayList<>(List.of(world.getBlockAt(1, 0, 0))), 1f, "trigger"));
        assertTrue(event.isCancelled());
        assertEquals(0.5f, event.getYield());
        assertSame(other, event.getPlayer());
    }

    @Test
    void repairAmountFollowsTheItemAndTheItemCanBeReplaced() {
        TERepairEvent event = new TERepairEvent(player, new ItemStack(Material.DIAMOND_PICKAXE), 0.5);
        // The expected 780 is the diamond pickaxe's max durability, 1561, times 0.5, which is
        // 780.5 with the .5 dropped. It is checked before fire because the listener then swaps the
        // item for stone.
        assertEquals(780, event.getRepairAmount());
        fire(event);
        assertEquals(Material.STONE, event.getItemStack().getType());
        assertTrue(event.isCancelled());
    }

    @Test
    void tokenChangeCanBeReplacedOrCancelled() {
        TETokenChangeEvent event = fire(new TETokenChangeEvent(player, 10, 15, null));
        assertEquals(15, replacedTokens);
        assertEquals(30, event.getNewTokenValue());
        assertEquals(10, event.getOldTokenValue());
        assertTrue(event.isCancelled());
    }

    @Test
    void enchantEventsCarryTheHandler() throws Exception {
        // A configuration is passed, so the handler reads no file.
        PotionHandler handler = new PotionHandler(plugin, "Haste", new YamlConfiguration()) {
        };
        // getNewLevel returns the second level argument, 2.
        TEEnchantEvent enchant = fire(new TEEnchantEvent(player, handler, 1, 2));
        assertSame(handler, enchant.getCEHandler());
        assertEquals(2, enchant.getNewLevel());
        // Of the two enchant events, only the processed one is cancelled by the listener.
        TEEnchantProcessedEvent processed = fire(new TEEnchantProcessedEvent(player, handler, 2));
        assertSame(handler, processed.getCEHandler());
        assertTrue(processed.isCancelled());
    }

    @Test
    void effectEventsCarryTheEffectAndCanBeCancelled() {
        PotionEffect effect = new PotionEffect(PotionEffectType.SPEED, 200, 1);
        TEPlayerEffectCastedEvent casted = fire(new TEPlayerEffectCastedEvent(player, effect));
        // The getter returns the very effect object that was passed in.
        assertSame(effect, casted.getPotionEffect());
        assertTrue(casted.isCancelled());
        TEPlayerEffectRemovedEvent removed = fire(new TEPlayerEffectRemovedEvent(player, effect));
        assertSame(effect, removed.getPotionEffect());
        assertTrue(removed.isCancelled());
    }

    @Test
    void reloadEventCarriesItsMessage() {
        assertEquals("reloaded", fire(new TEReloadEvent("reloaded")).getMessage());
    }
}
