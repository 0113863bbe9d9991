// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
    private final Material type;
    private final int amount;
    /**
     * Stored apart from the meta, unlike Bukkit's damage.
     */
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    // Items of 1.13 and later have no legacy data.
    public MaterialData getData() {
        return null;
    }

    public boolean hasItemMeta() {
        return meta != null && !CraftMetaItem.unwrap(meta).isEmpty();
    }

    // A copy, as on a server: changes count once they are set back.
    public ItemMeta getItemMeta() {
        return meta == null ? CraftMetaItem.create(type) : CraftMetaItem.unwrap(meta).copy();
    }

    /**
     * Accepts any meta and returns true; Bukkit returns false when the meta does not fit the
     * item's material.
     */
    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : CraftMetaItem.unwrap(meta).copy();
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if(!(o instanceof ItemStack)) return false;
        ItemStack item = (ItemStack) o;
        return type == item.type && amount == item.amount && durability == item.durability && hasItemMeta() == item.hasItemMeta()
                && (!hasItemMeta() || meta.equals(item.meta));
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, durability, hasItemMeta() ? meta.hashCode() : 0);
    }
}
