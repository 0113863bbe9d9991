// Stand-in for the Bukkit API, which no registry here serves: only what this project calls.
package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

public interface SpawnEggMeta extends ItemMeta {
    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);
}
