/*
 * Tests the constructors and the static break and clear helpers of the explosion event, with a
 * fresh world for each test. The blocks helper lays materials in a row along x at y 64, so list
 * index equals x. The types helper turns a drop collection into its materials. The tests fix the
 * order the helpers use (occluding blocks first) and which helpers empty their list. They also
 * cover null or empty lists and how a WorldEdit region changes clearing.
 */
package com.welvinia.tokenenchant.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.regions.Region;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class TEBlockExplodeEventTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with an empty world and no
     * drops.
     */
    private final World world = new World();
    private final Player player = new Player("Steve");
    private final ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);

    private List<Block> blocks(Material... types) {
        List<Block> blocks = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            blocks.add(world.getBlockAt(i, 64, 0));
            blocks.get(i).setType(types[i]);
        }
        return blocks;
    }

    private static List<Material> types(Collection<ItemStack> items) {
        return items.stream().map(ItemStack::getType).toList();
    }

    @Test
    void shortConstructorsTakeTheItemInMainHand() {
        // The constructors without an item take it from the main hand, so the hand must be set
        // before the event is built.
        player.getInventory().setItemInMainHand(pickaxe);
        List<Block> blocks = blocks(Material.STONE);
        TEBlockExplodeEvent event = new TEBlockExplodeEvent(player, blocks.get(0), blocks, 1f);
        assertSame(pickaxe, event.getItemStack());
        assertTrue(event.getExemptions().isEmpty());
        assertNull(event.getDrops());
        assertEquals(0, event.getExpToDrop());
        assertNull(event.getRegion());

        List<ItemStack> drops = List.of(new ItemStack(Material.DIRT));
        // The seven-argument form adds the trigger, drops and experience, and still takes the item
        // from the main hand.
        event = new TEBlockExplodeEvent(player, blocks.get(0), blocks, 1f, "trigger", drops, 5);
        assertSame(pickaxe, event.getItemStack());
        assertEquals("trigger", event.getTrigger());
        assertSame(drops, event.getDrops());
        assertEquals(5, event.getExpToDrop());

        // The blocks-per-process value is static, so it is set back to 200 after the check to keep
        // other tests unaffected.
        TEBlockExplodeEvent.setBlockPerProcess(50);
        assertEquals(50, TEBlockExplodeEvent.getBlocksPerProcess());
        TEBlockExplodeEvent.setBlockPerProcess(200);
    }

    @Test
    void breakingDropsOccludingBlocksFirstAndEmptiesTheList() {
        // Stone is occluding and glass is not, while air has no drops. Breaking therefore yields
        // stone, then glass.
        List<Block> blocks = blocks(Material.GLASS, Material.AIR, Material.STONE);
        // A copy is kept because breaking empties the list it was given.
        List<Block> before = new ArrayList<>(blocks);
        TEBlockExplodeEvent.breakExplodedBlocks(new TEBlockExplodeEvent(player, blocks.get(0), blocks, 1f, pickaxe));
        assertEquals(List.of(Material.STONE, Material.GLASS), types(world.getDroppedItems()));
        before.forEach(block -> assertEquals(Material.AIR, block.getType()));
        assertTrue(blocks.isEmpty());
    }

    @Test
    void clearingTurnsBlocksToAirOccludingFirstWithoutDrops() {
        List<Block> blocks = blocks(Material.GLASS, Material.STONE);
        Block stone = blocks.get(1);
        TEBlockExplodeEvent.clearExplodedBlocks(blocks);
        // Clearing a bare list keeps its entries, reordered so that the occluding stone comes
        // first.
        assertSame(stone, blocks.get(0));
        blocks.forEach(block -> assertEquals(Material.AIR, block.getType()));
        // Clearing sets air directly, so nothing reaches the world's drop list.
        assertTrue(world.getDroppedItems().isEmpty());
    }

    @Test
    void clearingAnEventWithARegionClearsItsBlocksUnlessTheRegionIsUsed() {
        // The lambda makes a region whose only position, 0,64,0, is where the stone block sits.
        Region region = () -> List.of(BlockVector3.at(0, 64, 0)).iterator();
        List<Block> blocks = blocks(Material.STONE);
        Block stone = blocks.get(0);
        TEBlockExplodeEvent event = new TEBlockExplodeEvent(player, stone, blocks, 1f, null, null, 0, region);
        // With false, the listed blocks are cleared as air and the event's list is emptied.
        TEBlockExplodeEvent.clearExplodedBlocks(event, false);
        assertEquals(Material.AIR, stone.getType());
        assertTrue(blocks.isEmpty());

        // WorldEdit is not installed, so the region is left as it is
        stone.setType(Material.STONE);
        blocks.add(stone);
        // The one-argument form leaves the stone as it is here, yet still empties the list.
        TEBlockExplodeEvent.clearExplodedBlocks(event);
        assertEquals(Material.STONE, stone.getType());
        assertTrue(blocks.isEmpty());
    }

    @Test
    void nullOrEmptyListsAreLeftAlone() {
        // The constructor accepts a null block list, and both helpers then return without doing
        // anything.
        TEBlockExplodeEvent event = new TEBlockExplodeEvent(player, world.getBlockAt(0, 0, 0), null, 1f, pickaxe);
        TEBlockExplodeEvent.breakExplodedBlocks(event);
        TEBlockExplodeEvent.clearExplodedBlocks(event);
        TEBlockExplodeEvent.breakExplodedBlocks(new ArrayList<>());
        TEBlockExplodeEvent.clearExplodedBlocks(new ArrayList<>());
        assertTrue(world.getDroppedItems().isEmpty());
    }

    @Test
    void dropsAreWhatTheBlockDropsWithOrWithoutTool() {
        Block stone = blocks(Material.STONE).get(0);
        assertEquals(List.of(Material.STONE), types(TEBlockExplodeEvent.getDrops(stone)));
        assertEquals(List.of(Material.STONE), types(TEBlockExplodeEvent.getDrops(stone, pickaxe)));
        // A block never set is air, and air has no drops.
        assertTrue(TEBlockExplodeEvent.getDrops(world.getBlockAt(9, 9, 9)).isEmpty());
    }
}
