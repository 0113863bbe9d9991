/*
 * Tests the converter end to end on the stub server. Each test fills inventories with items
 * carrying varied meta and lets createCode write a Java file under plugins/DynamicGUIDesigner,
 * then checks fragments of that text. It compiles the file with the system compiler against the
 * jar holding Bukkit, loads it and calls its static getter, and the rebuilt GUI must match slot by
 * slot. Other tests check that several GUIs merge into one file, that a regenerated getter
 * replaces the old one, and that a file name escaping the folder writes nothing.
 */
package dev.elvalio.dynamicguidesigner.utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;
import java.util.function.Consumer;
import javax.tools.ToolProvider;
import org.bukkit.*;
import org.bukkit.block.banner.PatternType;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.*;
import org.bukkit.potion.*;
import org.junit.jupiter.api.Test;

class DynamicInventoryConverterTest {
    /**
     * The folder from which convert reads the written file.
     */
    private static final File FOLDER = new File("plugins/DynamicGUIDesigner");

    static {
        // Creating the stub server sets Bukkit's server before any test builds an inventory or
        // item.
        new CraftServer();
    }

    @SuppressWarnings("unchecked")
    private static <M extends ItemMeta> ItemStack item(Material type, int amount, Consumer<M> change) {
        ItemStack item = new ItemStack(type, amount);
        M meta = (M) item.getItemMeta();
        change.accept(meta);
        item.setItemMeta(meta);
        return item;
    }

    private static ItemStack head(String texture) {
        // The id is derived from the texture's hash, so the same texture always gives the same
        // UUID and both copies of a head compare equal.
        UUID id = new UUID(texture.hashCode(), texture.hashCode());
        // The stub's modifyItemStack reads only the Id and Value out of this SkullOwner text.
        return Bukkit.getUnsafe().modifyItemStack(new ItemStack(Material.PLAYER_HEAD, 1),
                "{SkullOwner:{Id:\"" + id + "\",Properties:{textures:[{Value:\"" + texture + "\"}]}}}");
    }

    private static String convert(Inventory inventory, String fileName, String name) throws Exception {
        DynamicInventoryConverter.createCode(inventory, fileName, name);
        return new String(Files.readAllBytes(new File(FOLDER, fileName + ".java").toPath()), StandardCharsets.UTF_8);
    }

    private static Object getter(String fileName, String getter) throws Exception {
        File classes = new File("gui-classes");
        // The jar or folder that provides Bukkit becomes the compile classpath, so the written
        // file compiles against the same API.
        String api = new File(Bukkit.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // The compiler returns 0 on success. The null streams mean it uses the standard in, out
        // and err.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", api, "-d", classes.getPath(),
                new File(FOLDER, fileName + ".java").getPath()));
        // Delegating to Bukkit's own loader lets the loaded class share Bukkit's types with the
        // test, so the result can be cast to Inventory and compared.
        ClassLoader loader = new URLClassLoader(new URL[]{classes.toURI().toURL()}, Bukkit.class.getClassLoader());
        // The getter is static, so it is invoked with no target object.
        return loader.loadClass(fileName).getMethod(getter).invoke(null);
    }

    @Test
    void writtenClassCompilesAndBuildsTheSameGui() throws Exception {
        Inventory inventory = Bukkit.createInventory(null, 36, ChatColor.translateAlternateColorCodes('&', "&6Shop"));
        ItemStack sword = item(Material.DIAMOND_SWORD, 1, meta -> {
            // The quote and backslash in the name check that the written string literal is
            // escaped.
            meta.setDisplayName("§bSword \"1\" \\");
            meta.setLore(Arrays.asList("Sharp", "§cHot"));
            meta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
            meta.setCustomModelData(7);
        });
        sword.setDurability((short) 5);
        inventory.setItem(10, sword);
        // Slots 0 to 2 are contiguous and identical, so they are expected as a for loop up to i <=
        // 2. Slots 4, 8 and 20 are not contiguous, so they are expected as an int array.
        for(int slot : new int[]{0, 1, 2}) inventory.setItem(slot, new ItemStack(Material.STONE, 64));
        for(int slot : new int[]{4, 8, 20}) inventory.setItem(slot, new ItemStack(Material.GLASS_PANE, 1));
        // A head with a texture is expected to go through getTexturedSkull.
        inventory.setItem(13, head("dGV4dHVyZQ"));
        inventory.setItem(14, item(Material.LEATHER_CHESTPLATE, 1, (LeatherArmorMeta meta) -> meta.setColor(Color.fromRGB(0x123456))));
        inventory.setItem(15, item(Material.FIREWORK_ROCKET, 1, (FireworkMeta meta) -> meta.addEffect(FireworkEffect.builder()
                .withColor(Color.fromRGB(1), Color.fromRGB(2)).withFade(Color.fromRGB(3)).trail(true).with(FireworkEffect.Type.STAR).build())));
        inventory.setItem(16, item(Material.WHITE_BANNER, 1, (BannerMeta meta) -> meta.addPattern(new org.bukkit.block.banner.Pattern(DyeColor.RED, PatternType.CROSS))));
        inventory.setItem(17, item(Material.POTION, 1, (PotionMeta meta) -> {
            meta.addCustomEffect(new PotionEffect(PotionEffectType.SPEED, 200, 1, false, true), true);
            meta.setBasePotionData(new PotionData(PotionType.SPEED, true, false));
        }));
        inventory.setItem(30, item(Material.CREEPER_SPAWN_EGG, 1, (SpawnEggMeta meta) -> meta.setSpawnedType(EntityType.ZOMBIE)));
        // A potion with only base data, unlike slot 17, which also has a custom effect and an
        // upgraded base.
        inventory.setItem(19, item(Material.POTION, 1, (PotionMeta meta) -> meta.setBasePotionData(new PotionData(PotionType.SPEED, false, false))));
        // A player head with no profile, holding only a display name.
        inventory.setItem(21, item(Material.PLAYER_HEAD, 1, meta -> meta.setDisplayName("Head")));

        String code = convert(inventory, "Shop", "shop");
        assertTrue(code.contains("public static Inventory getShop()") && code.contains("translate(\"&6Shop\")")
                && code.contains("for(int i = 0; i <= 2; i++)") && code.contains("new int[]{4, 8, 20}")
                && code.contains("inv.setItem(10, item") && code.contains("getTexturedSkull(item"), code);
        Inventory rebuilt = (Inventory) getter("Shop", "getShop");
        // The rebuilt title must be "§6Shop" again, matching the original built from "&6Shop".
        assertEquals("§6Shop", DynamicInventoryConverter.getName(rebuilt));
        // Every slot is compared, including empty ones, so an extra or missing item also fails.
        for(int slot = 0; slot < rebuilt.getSize(); slot++) assertEquals(inventory.getItem(slot), rebuilt.getItem(slot), "slot " + slot);
        // For an empty title, getName is expected to give "Item Hopper".
        assertEquals("Item Hopper", DynamicInventoryConverter.getName(Bukkit.createInventory(null, InventoryType.HOPPER, "")));
    }

    @Test
    void anotherGuiJoinsTheFileAndTheSameNameUpdatesItsGetter() throws Exception {
        Inventory first = Bukkit.createInventory(null, 9, "\"First\"");
        first.setItem(0, head("Zmlyc3Q"));
        // Each convert into "Merged" adds to the same file. The third call reuses the name second
        // after paper is put into slot 2.
        convert(first, "Merged", "first");
        Inventory second = Bukkit.createInventory(null, InventoryType.HOPPER, "Second");
        second.setItem(1, head("c2Vjb25k"));
        convert(second, "Merged", "second");
        second.setItem(2, new ItemStack(Material.PAPER, 3));
        String code = convert(second, "Merged", "second");
        // Each fragment must occur exactly once. Shared imports and helpers are not repeated when
        // a GUI joins the file, and a regenerated getter replaces the old one.
        for(String once : new String[]{"import org.bukkit.Bukkit;", "import java.util.UUID;", "String translate(", "getTexturedSkull(ItemStack",
                "Inventory getFirst()", "Inventory getSecond()", "Inventory second ="})
            assertTrue(code.indexOf(once) > -1 && code.indexOf(once) == code.lastIndexOf(once), once + " once in\n" + code);
        // The compiled getSecond reflects the last convert, including the paper in slot 2.
        assertEquals(new ItemStack(Material.PAPER, 3), ((Inventory) getter("Merged", "getSecond")).getItem(2));
    }

    @Test
    void fileNameOutsideTheFolderWritesNothing() {
        // "../Outside" would resolve to plugins/Outside.java, which must not be created.
        DynamicInventoryConverter.createCode(Bukkit.createInventory(null, 9, "Out"), "../Outside", "out");
        assertFalse(new File("plugins/Outside.java").exists());
    }
}
