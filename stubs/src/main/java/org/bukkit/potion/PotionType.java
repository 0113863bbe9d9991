// Bukkit API stand-in.
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, WATER, AWKWARD, SPEED, STRENGTH, INSTANT_HEAL, REGEN
}
