// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.entity;

public interface TropicalFish {
    enum Pattern { KOB, SUNSTREAK, SNOOPER, DASHER, BRINELY, SPOTTY, FLOPPER, STRIPEY, GLITTER, BLOCKFISH, BETTY, CLAYFISH }
}
