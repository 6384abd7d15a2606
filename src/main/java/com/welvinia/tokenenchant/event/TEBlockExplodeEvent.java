package com.welvinia.tokenenchant.event;

import com.sk89q.worldedit.regions.Region;
import com.welvinia.mc.block.BlockUtil;
import com.welvinia.mc.external.worldedit.WorldEditUtil;
import com.welvinia.mc.player.PlayerUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.NotNull;

/**
 * Event fired when blocks are exploded by an enchant.
 * 
 */
public class TEBlockExplodeEvent extends BlockEvent implements Cancellable {
    private static final String[] strings;
    
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;
        while (offset + 1 < packedLength) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // each character is xored with a repeating seven-value key
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 41;
                        break;
                    case 1:
                        key = 127;
                        break;
                    case 2:
                        key = 61;
                        break;
                    case 3:
                        key = 34;
                        break;
                    case 4:
                        key = 90;
                        break;
                    case 5:
                        key = 28;
                        break;
                    default:
                        key = 95;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }

    private static boolean worldEditPresent;
    
    static {
        try {
            worldEditPresent = Bukkit.getPluginManager().getPlugin(strings[2]) != null;
        } catch (Throwable t) {
            worldEditPresent = false;
        }
    }
    
    /**
     * The number of blocks to process per run.
     */
    public static int BLOCKS_PER_PROCESS = 200;
    
    private static final HandlerList HANDLER_LIST = new HandlerList();
    
    private boolean cancelled;
    
    private final List<Block> blocks;
    private final String trigger;
    private final List<Material> exemptions;
    private final ItemStack itemStack;
    private final Collection<ItemStack> drops;
    private final int expToDrop;
    private final Object region;
    
    private float yield;
    
    private Player player;
    
    /**
     * Sets the number of blocks processed per run.
     * 
     * @param bpp blocks per process
     */
    public static void setBlockPerProcess(int bpp) {
        BLOCKS_PER_PROCESS = bpp;
    }
    
    /**
     * The number of blocks processed per run.
     * 
     * @return blocks per process
     */
    public static int getBlocksPerProcess() {
        return BLOCKS_PER_PROCESS;
    }
    
    /**
     * @param player player
     * @param center broken block
     * @param blocks to break
     * @param yield blocks drop yield
     * @param itemStack item used
     * @param exemptions Materials exempted from being triggered
     * @param trigger String trigger exempt
     * @param drops Item drops (custom items)
     * @param expToDrop amount of exp to drop at the end.
     * @param region a region object of some sort
     */
    public TEBlockExplodeEvent(Player player, Block center, List<Block> blocks, float yield, ItemStack itemStack, List<Material> exemptions, String trigger, Collection<ItemStack> drops, int expToDrop, Object region) {
        super(center);
        this.blocks = blocks;
        this.yield = yield;
        this.cancelled = false;
        this.player = player;
        this.itemStack = itemStack;
        this.exemptions = exemptions;
        this.trigger = trigger;
        this.drops = drops;
        this.expToDrop = expToDrop;
        this.region = region;
    }
    
    /**
     * @param who player
     * @param center broken block
     * @param blocks to break
     * @param yield blocks drop yield
     * @param itemStack item used
     * @param exemptions Materials exempted from being triggered
     * @param trigger String trigger exempt
     * @param drops Item drops (custom items)
     * @param expToDrop amount of exp to drop at the end.
     */
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack, List<Material> exemptions, String trigger, Collection<ItemStack> drops, int expToDrop) {
        this(who, center, blocks, yield, itemStack, exemptions, trigger, drops, expToDrop, null);
    }
    
    /**
     * @param who player
     * @param center broken block
     * @param blocks to break
     * @param yield blocks drop yield
     * @param itemStack item used
     * @param exemptions Materials exempted from being triggered
     * @param trigger String trigger exempt
     * @param drops Item drops (custom items)
     */
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack, List<Material> exemptions, String trigger, Collection<ItemStack> drops) {
        this(who, center, blocks, yield, itemStack, exemptions, trigger, drops, 0);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack, List<Material> exemptions, String trigger) {
        this(who, center, blocks, yield, itemStack, exemptions, trigger, null);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack, List<Material> exemptions) {
        this(who, center, blocks, yield, itemStack, exemptions, strings[0], null);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack, String trigger) {
        this(who, center, blocks, yield, itemStack, new ArrayList<>(), trigger, null);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, ItemStack itemStack) {
        this(who, center, blocks, yield, itemStack, strings[1]);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, String trigger) {
        this(who, center, blocks, yield, PlayerUtil.getItemInMainHand(who), trigger);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, String trigger, Collection<ItemStack> drops, int expToDrop) {
        this(who, center, blocks, yield, PlayerUtil.getItemInMainHand(who), new ArrayList<>(), trigger, drops, expToDrop, null);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, String trigger, Collection<ItemStack> drops, int expToDrop, Object region) {
        this(who, center, blocks, yield, PlayerUtil.getItemInMainHand(who), new ArrayList<>(), trigger, drops, expToDrop, region);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield, String trigger, Collection<ItemStack> drops) {
        this(who, center, blocks, yield, PlayerUtil.getItemInMainHand(who), new ArrayList<>(), trigger, drops, 0);
    }
    
    public TEBlockExplodeEvent(Player who, Block center, List<Block> blocks, float yield) {
        this(who, center, blocks, yield, PlayerUtil.getItemInMainHand(who), strings[0]);
    }
    
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
    
    public Object getRegion() {
        return this.region;
    }
    
    /**
     * Gets the exp that would drop at end of process.
     * 
     * @return exp drop
     */
    public int getExpToDrop() {
        return this.expToDrop;
    }
    
    /**
     * Get a list of blocks to be broken.
     * 
     * @return list of blocks
     */
    public List<Block> blockList() {
        return blocks;
    }
    
    /**
     * Gets the custom drops.
     * 
     * @return item stacks
     */
    public Collection<ItemStack> getDrops() {
        return this.drops;
    }
    
    /**
     * Get yield value of broken blocks.
     * 
     * @return yield
     */
    public float getYield() {
        return yield;
    }
    
    /**
     * Set the yield of broken blocks.
     * 
     * @param yield to set
     */
    public void setYield(float yield) {
        this.yield = yield;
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
     * Gets the current player.
     * 
     * @return the player
     */
    public Player getPlayer() {
        return player;
    }
    
    /**
     * Set the player involved in this event.
     *
     * @param player
     *            to set
     */
    public void setPlayer(Player player) {
        this.player = player;
    }
    
    /**
     * Gets the ItemStack used in this event.
     * 
     * @return item stack
     */
    public ItemStack getItemStack() {
        return itemStack;
    }
    
    /**
     * Get a list of {@link Material}s exempt from being broken.
     * 
     * @return list of materials.
     */
    public List<Material> getExemptions() {
        return exemptions;
    }
    
    /**
     * Gets the trigger of the current exploding blocks.
     *
     * @return the trigger
     */
    public String getTrigger() {
        return trigger;
    }
    
    /**
     * Checks if a block should generate a drop.
     * 
     * @param original block
     * @return whether block should drop (always true)
     */
    public static boolean shouldDrop(Block original) {
        return true;
    }
    
    /**
     * Clears the blocks listed in {@link #blockList()} without processing them.
     * 
     * @param event TEBlockExplodeEvent
     */
    public static void clearExplodedBlocks(TEBlockExplodeEvent event) {
        clearExplodedBlocks(event, true);
    }
    
    /**
     * Clears the blocks listed in {@link #blockList()} without processing them.
     * 
     * @param event TEBlockExplodeEvent
     * @param clearRegion if a region is supplied, do that instead.
     */
    @SuppressWarnings("deprecation")
    public static void clearExplodedBlocks(TEBlockExplodeEvent event, boolean clearRegion) {
        List<Block> blocks = event.blockList();
        
        if (blocks == null) {
            return;
        }
        if (blocks.isEmpty()) {
            return;
        }
        
        if (event.getRegion() != null && clearRegion) {
            clearWorldEditRegion(event.getBlock().getWorld(), event.getRegion());
        } else {
            clearExplodedBlocks(blocks);
        }
        
        blocks.clear();
    }
    
    /**
     * Clears the blocks listed in a given list, by replacing them with air.
     * 
     * <p>
     * Blocks that are {@link Material#isOccluding()} are cleared first.
     * 
     * @param l List of blocks to clear
     */
    @Deprecated
    public static void clearExplodedBlocks(List<Block> l) {
        if (l == null) {
            return;
        }
        if (l.isEmpty()) {
            return;
        }
        
        l.sort(BLOCK_ORDER);
        
        l.forEach(b -> {
            if (b.getType() != Material.AIR) {
                b.setType(Material.AIR);
            }
        });
    }
    
    /**
     * Clears a region, instead of {@link #clearExplodedBlocks(List)}.
     * 
     * @param world to clear in
     * @param region to clear
     */
    private static void clearWorldEditRegion(World world, Object region) {
        if (!worldEditPresent) {
            return;
        }
        if (!(region instanceof Region)) {
            return;
        }
        
        WorldEditUtil.clearRegion(world, (Region) region);
    }
    
    /**
     * Breaks the blocks listed in {@link #blockList()} naturally.
     * 
     * @param event TEBlockExplodeEvent
     */
    public static void breakExplodedBlocks(TEBlockExplodeEvent event) {
        List<Block> blocks = event.blockList();
        
        if (blocks == null) {
            return;
        }
        if (blocks.isEmpty()) {
            return;
        }
        
        breakExplodedBlocks(blocks);
    }
    
    /**
     * Breaks the blocks listed in a given list naturally, occluding blocks
     * first, then empties the list.
     * 
     * @param l List of blocks to break
     */
    @Deprecated
    public static void breakExplodedBlocks(List<Block> l) {
        if (l == null) {
            return;
        }
        if (l.isEmpty()) {
            return;
        }
        
        l.sort(BLOCK_ORDER);
        
        l.forEach(b -> {
            if (b.getType() != Material.AIR) {
                b.breakNaturally();
            }
        });
        
        l.clear();
    }
    
    /**
     * Get drops for broken block.
     * 
     * @param b block
     * @return collection of drops
     */
    public static Collection<ItemStack> getDrops(Block b) {
        return getDrops(b, null);
    }
    
    /**
     * Get the item stacks that would drop from breaking the block while wielding
     * the tool.
     *
     * @param b block to break
     * @param tool to break the block with
     * @return Drops
     */
    public static Collection<ItemStack> getDrops(Block b, ItemStack tool) {
        return BlockUtil.getDrops(b, tool);
    }
    
    // occluding blocks sort before non-occluding ones
    private static final Comparator<Block> BLOCK_ORDER = (b1, b2) -> {
        boolean o1 = b1.getType().isOccluding();
        boolean o2 = b2.getType().isOccluding();
        if (o1 == o2) {
            return 0;
        }
        if (o1 && !o2) {
            return -1;
        }
        return 1;
    };
}
