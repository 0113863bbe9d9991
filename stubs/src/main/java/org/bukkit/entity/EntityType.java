// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.entity;

public enum EntityType {
    CREEPER, ZOMBIE, SKELETON, SPIDER, PIG, COW, SHEEP, CHICKEN, VILLAGER
}
