// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.FireworkEffect;

public interface FireworkMeta extends ItemMeta {
    boolean hasEffects();

    List<FireworkEffect> getEffects();

    void addEffect(FireworkEffect effect);
}
