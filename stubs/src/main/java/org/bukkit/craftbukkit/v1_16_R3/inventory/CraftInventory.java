// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final CraftInventoryCustom.MinecraftInventory inventory;

    CraftInventory(CraftInventoryCustom.MinecraftInventory inventory) {
        this.inventory = inventory;
    }

    public Object getInventory() {
        return inventory;
    }

    public int getSize() {
        return inventory.items.length;
    }

    public InventoryType getType() {
        return inventory.type;
    }

    public ItemStack getItem(int index) {
        return inventory.items[index];
    }

    public void setItem(int index, ItemStack item) {
        // This stub keeps the given stack itself, whereas CraftBukkit stores a copy.
        inventory.items[index] = item;
    }
}
