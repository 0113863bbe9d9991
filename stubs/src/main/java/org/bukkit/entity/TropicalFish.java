// Bukkit API stand-in.
package org.bukkit.entity;

public interface TropicalFish {
    enum Pattern { KOB, SUNSTREAK, SNOOPER, DASHER }
}
