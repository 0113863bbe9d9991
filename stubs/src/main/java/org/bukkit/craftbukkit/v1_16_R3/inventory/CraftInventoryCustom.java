// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

public class CraftInventoryCustom extends CraftInventory {
    public CraftInventoryCustom(InventoryType type, int size, String title) {
        super(new MinecraftInventory(type, size, title));
    }

    // The server's own inventory behind the API's; it alone knows the title.
    static class MinecraftInventory {
        final InventoryType type;
        final ItemStack[] items;
        private final String title;

        MinecraftInventory(InventoryType type, int size, String title) {
            this.type = type;
            this.items = new ItemStack[size];
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }
}
