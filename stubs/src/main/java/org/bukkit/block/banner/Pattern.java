// Bukkit API stand-in.
package org.bukkit.block.banner;

import java.util.Objects;
import org.bukkit.DyeColor;

public class Pattern {
    private final DyeColor color;
    private final PatternType pattern;

    public Pattern(DyeColor color, PatternType pattern) {
        this.color = color;
        this.pattern = pattern;
    }

    public DyeColor getColor() {
        return color;
    }

    public PatternType getPattern() {
        return pattern;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Pattern && color == ((Pattern) o).color && pattern == ((Pattern) o).pattern;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, pattern);
    }
}
