// Mojang authlib stand-in.
package com.mojang.authlib.properties;

import java.util.Objects;

public class Property {
    /**
     * Unlike authlib's Property, which also holds an optional signature, this stub has no
     * signature.
     */
    private final String name, value;

    public Property(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Property && name.equals(((Property) o).name) && value.equals(((Property) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, value);
    }
}
