// Mojang authlib stand-in.
package com.mojang.authlib;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.mojang.authlib.properties.Property;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final Multimap<String, Property> properties = HashMultimap.create();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Multimap<String, Property> getProperties() {
        return properties;
    }

    @Override
    public boolean equals(Object o) {
        // This stub also compares properties, unlike authlib, whose equals looks only at id and
        // name.
        return o instanceof GameProfile && Objects.equals(id, ((GameProfile) o).id) && Objects.equals(name, ((GameProfile) o).name)
                && properties.equals(((GameProfile) o).properties);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name, properties);
    }
}
