// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.entity.EntityType;

public interface SpawnEggMeta extends ItemMeta {
    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);
}
