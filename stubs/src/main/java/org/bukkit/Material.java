// Stand-in for the server's API: the few materials used here, at the game's own values.
package org.bukkit;

public enum Material {
    AIR(false, 0),
    STONE(true, 0),
    DIRT(true, 0),
    GLASS(false, 0),
    TORCH(false, 0),
    DIAMOND_PICKAXE(false, 1561);

    private final boolean occluding;
    private final short maxDurability;

    Material(boolean occluding, int maxDurability) {
        this.occluding = occluding;
        this.maxDurability = (short) maxDurability;
    }

    public boolean isOccluding() {
        return occluding;
    }

    public short getMaxDurability() {
        return maxDurability;
    }
}
