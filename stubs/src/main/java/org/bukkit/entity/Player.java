// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Player extends CommandSender, InventoryHolder {
    /**
     * Returns nothing here; Bukkit's returns the opened InventoryView.
     */
    void openInventory(Inventory inventory);

    void closeInventory();
}
