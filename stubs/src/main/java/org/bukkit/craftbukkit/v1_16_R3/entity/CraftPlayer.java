// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

public class CraftPlayer implements Player {
    private final CraftServer server;
    private Inventory openInventory;

    public CraftPlayer(CraftServer server) {
        this.server = server;
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    /**
     * This stub returns the Inventory itself, whereas Bukkit returns an InventoryView.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        Inventory closed = openInventory;
        openInventory = null;
        if(closed != null) server.callEvent(new InventoryCloseEvent(this, closed));
    }
}
