// Bukkit API stand-in.
package org.bukkit.enchantments;

public class Enchantment {
    /**
     * This stub defines only two constants; Bukkit defines many more.
     */
    public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), MENDING = new Enchantment("MENDING");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
