// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    boolean hasOwner();

    String getOwner();

    boolean setOwner(String owner);
}
