// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.block.banner;

public enum PatternType {
    BASE, BORDER, BRICKS, CIRCLE_MIDDLE, CREEPER, CROSS, STRIPE_TOP, STRIPE_BOTTOM, STRIPE_LEFT, STRIPE_RIGHT, SKULL, FLOWER
}
