// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public interface MapMeta extends ItemMeta {
    boolean hasColor();

    Color getColor();

    void setColor(Color color);

    boolean hasLocationName();

    String getLocationName();

    void setLocationName(String name);

    boolean isScaling();

    void setScaling(boolean scaling);
}
