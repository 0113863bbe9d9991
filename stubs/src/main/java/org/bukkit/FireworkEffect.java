// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FireworkEffect {
    private final List<Color> colors = new ArrayList<>(), fadeColors = new ArrayList<>();
    private boolean flicker, trail;
    private Type type = Type.BALL;

    public enum Type { BALL, BALL_LARGE, STAR, BURST, CREEPER }

    public final class Builder {
        public Builder withColor(Color... colors) {
            FireworkEffect.this.colors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder withFade(Color... colors) {
            fadeColors.addAll(Arrays.asList(colors));
            return this;
        }

        public Builder trail(boolean trail) {
            FireworkEffect.this.trail = trail;
            return this;
        }

        public Builder flicker(boolean flicker) {
            FireworkEffect.this.flicker = flicker;
            return this;
        }

        public Builder with(Type type) {
            FireworkEffect.this.type = type;
            return this;
        }

        public FireworkEffect build() {
            // This stub returns the one effect the builder edits, so later builder calls still
            // change it. Bukkit builds a new immutable effect and requires at least one colour.
            return FireworkEffect.this;
        }
    }

    public static Builder builder() {
        return new FireworkEffect().new Builder();
    }

    public List<Color> getColors() {
        // This stub returns its live list, whereas Bukkit's is immutable.
        return colors;
    }

    public List<Color> getFadeColors() {
        return fadeColors;
    }

    public boolean hasTrail() {
        return trail;
    }

    public boolean hasFlicker() {
        return flicker;
    }

    public Type getType() {
        return type;
    }

    private List<Object> values() {
        return Arrays.asList(colors, fadeColors, flicker, trail, type);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FireworkEffect && values().equals(((FireworkEffect) o).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
