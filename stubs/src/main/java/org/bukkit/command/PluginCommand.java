// Bukkit API stand-in.
package org.bukkit.command;

public final class PluginCommand extends Command {
    /**
     * Bukkit's constructor is protected and also takes the owning plugin.
     */
    public PluginCommand(String usage) {
        super(usage);
    }
}
