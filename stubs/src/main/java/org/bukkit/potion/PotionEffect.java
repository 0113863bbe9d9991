// Bukkit API stand-in.
package org.bukkit.potion;

import java.util.Arrays;
import java.util.List;

public class PotionEffect {
    private final PotionEffectType type;
    private final int duration, amplifier;
    private final boolean ambient, particles;

    /**
     * No check on a null type here; Bukkit's constructor rejects it.
     */
    public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.particles = particles;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean hasParticles() {
        return particles;
    }

    private List<Object> values() {
        return Arrays.asList(type, duration, amplifier, ambient, particles);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PotionEffect && values().equals(((PotionEffect) o).values());
    }

    @Override
    public int hashCode() {
        return values().hashCode();
    }
}
