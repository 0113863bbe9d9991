// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
    /**
     * Bukkit's takes any Plugin, not only a JavaPlugin.
     */
    void registerEvents(Listener listener, JavaPlugin plugin);
}
