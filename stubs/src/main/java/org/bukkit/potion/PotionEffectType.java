// Bukkit API stand-in.
package org.bukkit.potion;

public class PotionEffectType {
    /**
     * This stub defines only two types; Bukkit defines many more.
     */
    public static final PotionEffectType SPEED = new PotionEffectType("SPEED"), HEAL = new PotionEffectType("HEAL");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
