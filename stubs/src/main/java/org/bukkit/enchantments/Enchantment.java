// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.enchantments;

public class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL"),
            DAMAGE_ALL = new Enchantment("DAMAGE_ALL"), DIG_SPEED = new Enchantment("DIG_SPEED"),
            DURABILITY = new Enchantment("DURABILITY"), SILK_TOUCH = new Enchantment("SILK_TOUCH"),
            LOOT_BONUS_BLOCKS = new Enchantment("LOOT_BONUS_BLOCKS"), MENDING = new Enchantment("MENDING");

    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
