// Bukkit API stand-in.
package org.bukkit.material;

public abstract class MaterialData {
    public abstract byte getData();
}
