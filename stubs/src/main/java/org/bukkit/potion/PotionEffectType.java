// Stand-in for the server's API: the few potion effect types used here.
package org.bukkit.potion;

public enum PotionEffectType {
    SPEED
}
