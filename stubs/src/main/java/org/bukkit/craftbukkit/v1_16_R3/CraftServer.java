// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_16_R3.inventory.*;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, UnsafeValues, PluginManager {
    private static final Pattern SKULL_OWNER = Pattern.compile("Id:\"([^\"]*)\".*Value:\"([^\"]*)\"");
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    public CraftServer() {
        Bukkit.setServer(this);
    }

    // Reads one player's actions from standard input: "/command args", "put <slot> <MATERIAL> [amount] [name]", "close".
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        server.loadPlugin();
        CraftPlayer player = new CraftPlayer(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if(line.startsWith("/")) server.dispatchCommand(player, line.substring(1));
            else if(words[0].equals("put")) {
                ItemStack item = new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
                if(words.length > 4) {
                    ItemMeta meta = item.getItemMeta();
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', String.join(" ", Arrays.copyOfRange(words, 4, words.length))));
                    item.setItemMeta(meta);
                }
                player.getOpenInventory().setItem(Integer.parseInt(words[1]), item);
            } else if(words[0].equals("close")) player.closeInventory();
        }
    }

    // Loads the plug-in that plugin.yml on the classpath names, registers its commands and enables it.
    @SuppressWarnings("unchecked")
    public void loadPlugin() throws Exception {
        Map<String, Object> description = new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for(Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            PluginCommand command = new PluginCommand((String) entry.getValue().get("usage"));
            commands.put(entry.getKey(), command);
            for(Object alias : (List<Object>) entry.getValue().getOrDefault("aliases", Collections.emptyList()))
                commands.put((String) alias, command);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new File("plugins", (String) description.get("name")), commands);
        plugin.onEnable();
        System.out.println("[Server] Enabled " + description.get("name") + " " + description.get("version"));
    }

    public void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if(command == null) sender.sendMessage("Unknown command: " + words[0]);
        else if(!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // This stub takes every public @EventHandler method and callEvent ignores priority and
        // ignoreCancelled, both of which Bukkit honours.
        for(Method method : listener.getClass().getMethods())
            if(method.isAnnotationPresent(EventHandler.class)) handlers.put(method, listener);
    }

    public void callEvent(Object event) {
        for(Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            try {
                if(handler.getKey().getParameterTypes()[0].isInstance(event)) handler.getKey().invoke(handler.getValue(), event);
            } catch(ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public UnsafeValues getUnsafe() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        // This stub ignores the owner and accepts any size. CraftBukkit keeps the holder and
        // throws unless the size is a multiple of 9 from 9 to 54.
        return new CraftInventoryCustom(InventoryType.CHEST, size, title);
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new CraftInventoryCustom(type, type.getDefaultSize(), title);
    }

    // Gives a head the profile that the text's SkullOwner names: its id and texture.
    public ItemStack modifyItemStack(ItemStack stack, String arguments) {
        // This stub reads only the SkullOwner id and texture value, and only into skull meta.
        // CraftBukkit applies the whole NBT text to the item.
        Matcher owner = SKULL_OWNER.matcher(arguments);
        if(owner.find()) {
            GameProfile profile = new GameProfile(UUID.fromString(owner.group(1)), null);
            profile.getProperties().put("textures", new Property("textures", owner.group(2)));
            CraftMetaSkull meta = (CraftMetaSkull) stack.getItemMeta();
            meta.setProfile(profile);
            stack.setItemMeta(meta);
        }
        return stack;
    }
}
