// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.potion;

public enum PotionType {
    UNCRAFTABLE, WATER, AWKWARD, SPEED, SLOWNESS, STRENGTH, INSTANT_HEAL, INSTANT_DAMAGE, REGEN, POISON, FIRE_RESISTANCE, NIGHT_VISION
}
