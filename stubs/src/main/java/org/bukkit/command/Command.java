// Bukkit API stand-in.
package org.bukkit.command;

public abstract class Command {
    private final String usage;
    private CommandExecutor executor;

    /**
     * This stub takes the usage text, whereas Bukkit's constructor takes the command name.
     */
    protected Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }
}
