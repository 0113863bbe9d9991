// Bukkit API stand-in.
package org.bukkit.block.banner;

public enum PatternType {
    BORDER, CREEPER, CROSS, STRIPE_TOP, STRIPE_BOTTOM
}
