// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class CraftMetaSkull extends CraftMetaItem implements SkullMeta {
    private GameProfile profile;

    CraftMetaSkull(Map<String, Object> values, GameProfile profile) {
        super(SkullMeta.class, values);
        this.profile = profile;
    }

    public void setProfile(GameProfile profile) {
        this.profile = profile;
    }

    public boolean hasOwner() {
        return profile != null && profile.getName() != null;
    }

    public String getOwner() {
        return hasOwner() ? profile.getName() : null;
    }

    /**
     * Accepts a name of any length and always returns true; the server's meta returns false for a
     * name over 16 characters.
     */
    public boolean setOwner(String owner) {
        profile = owner == null ? null : new GameProfile(null, owner);
        return true;
    }

    @Override
    public ItemMeta copy() {
        return new CraftMetaSkull(new HashMap<>(values), profile);
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && profile == null;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(profile, ((CraftMetaSkull) o).profile);
    }

    @Override
    public int hashCode() {
        return Objects.hash(values, profile);
    }
}
