/*
 * Lets a player lay out an inventory by hand and then turns it into Java code. The command opens
 * an empty inventory with a colour-translated title and stores it in designs with the target file
 * name and GUI name. When that inventory closes, onClose removes the entry and passes the contents
 * to DynamicInventoryConverter.createCode. onEnable must run first so that the command executor
 * and the close listener are registered.
 */
package dev.elvalio.dynamicguidesigner;

import dev.elvalio.dynamicguidesigner.utils.DynamicInventoryConverter;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class DynamicGUIDesigner extends JavaPlugin implements CommandExecutor, Listener {

    // Each open designer inventory with the file name and GUI name its code goes to.
    private final HashMap<Inventory, String[]> designs = new HashMap<>();

    @Override
    public void onEnable() {
        getCommand("guidesigner").setExecutor(this);
        getServer().getPluginManager().registerEvents(this, this);
    }

    // /guidesigner <fileName> <name> <size|type> <title...>
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With fewer than four arguments, returning false makes the server send the command's
        // usage text instead.
        if(args.length < 4) return false;
        // The sender must be a player, because the cast throws for any other sender.
        Player player = (Player) sender;
        // Every word from the fourth argument on forms the title. For example, the args Menus shop
        // 27 &6Shop give the title "§6Shop".
        String title = ChatColor.translateAlternateColorCodes('&', String.join(" ", Arrays.copyOfRange(args, 3, args.length)));
        // An all-digit third argument such as 27 is used as the slot count. Any other text must
        // name an InventoryType constant such as HOPPER, or valueOf throws.
        Inventory inventory = args[2].matches("\\d+") ? Bukkit.createInventory(player, Integer.parseInt(args[2]), title)
                : Bukkit.createInventory(player, InventoryType.valueOf(args[2]), title);
        // The entry is stored before the inventory opens, so the close event can always find it.
        designs.put(inventory, new String[]{args[0], args[1]});
        player.openInventory(inventory);
        return true;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        // remove ensures each design is written once. A close of any inventory the command did not
        // open finds no entry, so nothing happens.
        String[] design = designs.remove(event.getInventory());
        if(design == null) return;
        DynamicInventoryConverter.createCode(event.getInventory(), design[0], design[1]);
        // The path is rebuilt here from the data folder only for the message.
        event.getPlayer().sendMessage("The code of " + design[1] + " goes to " + new File(getDataFolder(), design[0] + ".java").getPath());
    }
}
