/*
 * Writes a Bukkit inventory out as Java source that rebuilds it, saved as
 * plugins/DynamicGUIDesigner/<fileName>.java. createCode resolves the title through getName,
 * collects identical stacks with their slots, and emits one ItemStack variable per distinct stack
 * plus its meta setters into a cached static getter. The static initializer resolves the
 * reflective CraftBukkit and inventory methods that getName depends on, and getMethod leaves a
 * null there when a lookup fails. readFile and printToFile load and overwrite the target file, so
 * an existing non-blank file becomes the base for the newly added field and method.
 */
package dev.elvalio.dynamicguidesigner.utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.block.banner.Pattern;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.MapMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.inventory.meta.SpawnEggMeta;
import org.bukkit.inventory.meta.TropicalFishBucketMeta;
import org.bukkit.potion.PotionEffect;

public class DynamicInventoryConverter {

    /**
     * Filled once by the static initializer; any of these can stay null when the server classes
     * differ, and getName relies on the resulting exceptions to fall through to its next strategy.
     */
    private static Class<?> craftInventoryCustomClass, craftInventoryClass, minecraftInventoryClass;
    private static Method getName, getTitle, getMCTitle, getInventory;

    static {
        try {
            craftInventoryCustomClass = Version.CraftBukkit.getClass("inventory.CraftInventoryCustom");
            craftInventoryClass = Version.CraftBukkit.getClass("inventory.CraftInventory");
            // The inventory class that holds the title is taken as the first nested class declared
            // by CraftInventoryCustom.
            minecraftInventoryClass = craftInventoryCustomClass.getDeclaredClasses()[0];

            getInventory = getMethod(craftInventoryClass, "getInventory");
            getTitle = getMethod(Inventory.class, "getTitle");
            getName = getMethod(Inventory.class, "getName");
            getMCTitle = getMethod(minecraftInventoryClass, "getTitle");
            // The title getter may not be public, so access is forced before getName invokes it.
            getMCTitle.setAccessible(true);
        } catch(Exception e) {
            // A failure here is only printed, so every field assigned after the failing step stays
            // null.
            e.printStackTrace();
        }
    }


    /**
     * The generated class gets a static field named after name, initialised by a getter that
     * builds the inventory once and then returns the cached instance. Slot contents, item meta and
     * the title are all baked into that getter as literals.
     */
    public static void createCode(Inventory inventory, String fileName, String name) {
        File baseFolder = new File("plugins/DynamicGUIDesigner");
        File file = new File(baseFolder, fileName + ".java");
        try {
            // Resolving both paths canonically and requiring the base folder plus a separator as
            // prefix rejects names such as "../x" that would land outside the plugin folder.
            if(!file.getCanonicalPath().startsWith(baseFolder.getCanonicalPath() + File.separator)) {
                System.out.println("Invalid file name: " + fileName);
                return;
            }
        } catch(IOException e) {
            e.printStackTrace();
            return;
        }
        if(!file.getParentFile().isDirectory()) file.getParentFile().mkdirs();
        CodeList clazz = new CodeList(fileName);
        clazz.addImport("org.bukkit.event.inventory.InventoryType");
        clazz.addImport("org.bukkit.inventory.Inventory");
        clazz.addImport("org.bukkit.inventory.ItemStack");
        clazz.addImport("org.bukkit.ChatColor");
        clazz.addImport("org.bukkit.Material");
        clazz.addImport("org.bukkit.Bukkit");
        clazz.addImport("java.util.Arrays");

        // The translate helper lets generated string literals keep & colour codes and convert them
        // when the generated class runs.
        clazz.addMethod(true, true, "String", "translate","String text","return ChatColor.translateAlternateColorCodes('&', text);");
        // An existing file with at least one non-blank line replaces the freshly built CodeList,
        // so the field and method added below go into the reloaded content instead.
        if(file.exists()) {
            List<String> lines = readFile(file);
            int amt = 0;
            for(String s : lines) {
                if(s.replace(" ", "").isEmpty()) continue;
                amt++;
            }
            if(amt > 0)
                clazz = new CodeList(lines);
        }
        // Converts section signs already present in the reloaded source into & codes for
        // translate.
        clazz.replace("§", "&");
        // For name "shop" this gives methodName "getShop" and fieldName "shop"; a one-character
        // name such as "a" keeps the whole name as suffix, giving "getAa" and "aa". An empty name
        // makes charAt(0) throw.
        String subName = name.length() > 1 ? name.substring(1) : name;
        String methodName = "get"+(""+name.charAt(0)).toUpperCase()+subName;
        String fieldName = (""+name.charAt(0)).toLowerCase() + subName;
        MethodCode code = new MethodCode(methodName, true, false, "Inventory", "");
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled again.
        String invName = getName(inventory).replace("\\", "\\\\").replace("\"", "\\\"");
        // The field initialiser calls the getter, so the inventory is built when the generated
        // class is initialised.
        clazz.addField("private static Inventory "+fieldName+" = "+methodName+"();");
        code.addLine("if("+fieldName+ " != null) return("+fieldName+");");
        code.onReturn(fieldName+" = inv");
        // A 27-slot chest is written as InventoryType.CHEST, any other chest size as its slot
        // count (e.g. 54 gives createInventory(null, 54, ...)), and every other type by its
        // InventoryType constant. A title containing § is wrapped in translate because the final
        // replace turns § into &.
        code.addLine("Inventory inv = Bukkit.createInventory(null, "+
                ((inventory.getType() == InventoryType.CHEST && inventory.getSize() != 27) ? inventory.getSize() :
                        ( "InventoryType." + inventory.getType().name())) +
                ", "+ (invName.contains("§") ? "translate(\"" + invName + "\")" : "\"" + invName + "\"") +");");
        // ItemStack equality covers type, amount and meta, so equal stacks share one key and
        // collect every slot they occupy, in ascending order because the scan runs upward.
        HashMap<ItemStack, List<Integer>> storedItems = new HashMap<>();
        for(int i = 0; i < inventory.getSize(); i++) {
            ItemStack item = inventory.getItem(i);
            // Empty slots and every material whose name ends in AIR are skipped.
            if(item == null || item.getType().name().endsWith("AIR")) continue;
            if(storedItems.containsKey(item)) {
                storedItems.get(item).add(i);
                continue;
            }

            storedItems.put(item, new ArrayList<>(Collections.singletonList(i)));

        }
        HashMap<String, List<Integer>> slots = new HashMap<>();
        int index = 0;
        // Variables item1, item2, ... follow HashMap iteration order, not slot order.
        for(ItemStack item : storedItems.keySet()) {
            index++;
            String it = "item" + index;
            slots.put(it, storedItems.get(item));
            // The legacy MaterialData form is only emitted when Version.isCurrentHigher(v1_12) is
            // false and the data value is at least 1.
            if(item.getData() == null || Version.isCurrentHigher(Version.v1_12) || item.getData().getData() < 1)
                code.addLine("ItemStack "+it+" = new ItemStack(Material."+item.getType() + ", " + item.getAmount() + ");");
            else {
                clazz.addImport("org.bukkit.material.MaterialData");
                code.addLine("ItemStack "+it+" = new MaterialData(Material."+ item.getType().name() + ", "+item.getData().getData()+").toItemStack("+item.getAmount()+");");
            }
            if(item.getDurability() > 0)
                code.addLine(it+".setDurability((short) "+item.getDurability()+");");
            // meta1, meta2 ... share the item's index so each block's variables stay distinct.
            if(!item.hasItemMeta() ) continue;
            ItemMeta meta = item.getItemMeta();
            if(meta == null) continue;
            clazz.addImport("org.bukkit.inventory.meta.ItemMeta");
            String mt = "meta"+index;
            code.addLine("{//ItemMeta");
            code.addLine("ItemMeta "+mt+" = "+it+".getItemMeta();");
            if(meta instanceof SkullMeta) {
                SkullMeta sm = (SkullMeta) meta;
                code.addLine("{//SkullMeta");
                // A named owner is written directly; otherwise the texture is read from the meta's
                // private profile field.
                if (sm.hasOwner()) {
                    clazz.addImport("org.bukkit.inventory.meta.SkullMeta");
                    code.addLine("((SkullMeta)"+mt+").setOwner(\"" + sm.getOwner() + "\");");
                } else {
                    try {
                        Field f = sm.getClass().getDeclaredField("profile");
                        f.setAccessible(true);
                        GameProfile profile = (GameProfile) f.get(sm);
                        List<Property> properties = profile == null ? new ArrayList<>() : new ArrayList<>(profile.getProperties().get("textures"));
                        if (!properties.isEmpty() && properties.get(0).getName().equals("textures")) {
                            String property = properties.get(0).getValue();
                            if (!property.isEmpty()) {
                                clazz.addImport(UUID.class.getName());
                                clazz.addImport(Bukkit.class.getName());
                                // The helper derives a UUID from the texture's hashCode for both
                                // halves and applies the texture through Bukkit's unsafe NBT
                                // modification.
                                clazz.addMethod(true, true, "ItemStack", "getTexturedSkull", "ItemStack skull, String texture", "UUID hashAsId = new UUID(texture.hashCode(), texture.hashCode());",
                                        "return Bukkit.getUnsafe().modifyItemStack(skull,\"{SkullOwner:{Id:\\\"\"+hashAsId+\"\\\",Properties:{textures:[{Value:\\\"\"+texture+\"\\\"}]}}}\");");
                                code.addLine(it+" = getTexturedSkull("+it+", \""+property+"\");");
                                // The skull stack is replaced by the helper, so the meta variable
                                // is fetched again; otherwise the later setItemMeta would apply
                                // the untextured meta.
                                code.addLine(mt+" = "+it+".getItemMeta();");
                            }
                        }
                    } catch (IllegalAccessException | NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }
                code.addLine("}");
            }
            if(meta.hasDisplayName()) {
                code.addLine("//DisplayName");
                code.addLine(mt + ".setDisplayName(" + getStringCode(meta.getDisplayName()) + ");");
            }

            if(Version.isCurrentHigher(Version.v1_13) && meta.hasCustomModelData())
                code.addLine("//CustomModelData").addLine(mt+".setCustomModelData("+meta.getCustomModelData()+");");

            if(meta.hasLore()) {
                code.addLine("//Lore");

                String lore = "";
                // Lore lines are comma-separated with a line break after every fifth entry; 12
                // lines break after the 5th and 10th, never after the last.
                for(int i = 0; i < meta.getLore().size(); i++) {
                    lore += getStringCode(meta.getLore().get(i));
                    if(i < meta.getLore().size()-1) {
                        lore+=", ";
                        if((i+1) % 5 == 0)
                            lore+="\n"+code.getIndent(code.getIndents()+4);
                    }
                }
                code.addLine(mt + ".setLore(Arrays.asList(" + lore + "));");
            }

            if(meta.hasEnchants()) {
                clazz.addImport("org.bukkit.enchantments.Enchantment");
                code.addLine("{//Enchantments");
                for(Map.Entry<Enchantment, Integer> ench : meta.getEnchants().entrySet())
                    code.addLine(mt + ".addEnchant(Enchantment."+ench.getKey().getName()+", "+ench.getValue() + ", true);");
                code.addLine("}");
            }

            if(meta instanceof EnchantmentStorageMeta) {
                EnchantmentStorageMeta esm = (EnchantmentStorageMeta) meta;
                if(esm.hasStoredEnchants()) {
                    clazz.addImport("org.bukkit.inventory.meta.EnchantmentStorageMeta");
                    clazz.addImport("org.bukkit.enchantments.Enchantment");
                    code.addLine("{//Stored Enchants (enchanted books)");
                    code.addLine("EnchantmentStorageMeta esMeta = (EnchantmentStorageMeta) " + mt + ";");
                    for (Map.Entry<Enchantment, Integer> ench : esm.getStoredEnchants().entrySet())
                        code.addLine("esMeta.addStoredEnchant(Enchantment." + ench.getKey().getName() + ", " + ench.getValue() + ", true);");
                    code.addLine("}");
                }
            }

            if(meta instanceof BookMeta) {
                BookMeta bm = (BookMeta) meta;
                if(bm.hasTitle() || bm.hasPages() || bm.hasAuthor()) {
                    clazz.addImport("org.bukkit.inventory.meta.BookMeta");
                    code.addLine("{//BookMeta (pages/title/author)");
                    code.addLine("BookMeta bookMeta = (BookMeta) " + mt + ";");
                    if (bm.hasTitle())
                        code.addLine("bookMeta.setTitle(" + getStringCode(bm.getTitle()) + ");");
                    if (bm.hasAuthor())
                        code.addLine("bookMeta.setAuthor(" + getStringCode(bm.getAuthor()) + ");");
                    if (bm.hasPages()) {
                        String pages = "";
                        // Pages use the same five-per-line wrapping as lore and are passed to
                        // setPages as varargs.
                        for(int i = 0; i < bm.getPages().size(); i++) {
                            pages += getStringCode(bm.getPages().get(i));
                            if(i < bm.getPages().size()-1) {
                                pages+=", ";
                                if((i+1) % 5 == 0)
                                    pages+="\n"+code.getIndent(code.getIndents()+4);
                            }
                        }
                        code.addLine("bookMeta.setPages(" + pages + ");");
                    }
                    code.addLine("}");
                }

            }

            if (meta instanceof LeatherArmorMeta) {
                LeatherArmorMeta lam = (LeatherArmorMeta) meta;
                // Undyed leather colour; only a custom colour is written out
                Color def = Color.fromRGB(10511680);
                if(lam.getColor() != null && !lam.getColor().equals(def)) {
                    clazz.addImport("org.bukkit.inventory.meta.LeatherArmorMeta");
                    clazz.addImport("org.bukkit.Color");
                    code.addLine("((LeatherArmorMeta)" + mt + ").setColor(Color.fromRGB(" + lam.getColor().asRGB() + "));");
                }
            }

            if(meta instanceof FireworkMeta) {
                FireworkMeta fm = (FireworkMeta) meta;
                if(fm.hasEffects()) {
                    clazz.addImport("org.bukkit.inventory.meta.FireworkMeta");
                    clazz.addImport("org.bukkit.FireworkEffect");
                    clazz.addImport("org.bukkit.Color");
                    code.addLine("{//FireWorkMeta");
                    code.addLine("FireworkMeta fireWork = (FireworkMeta) " + mt+";");
                    for(FireworkEffect effect : fm.getEffects()) {
                        // Each effect is emitted as one builder chain spread over several lines
                        // and closed by build().
                        code.addLine("fireWork.addEffect(FireworkEffect.builder()");
                        if(!effect.getColors().isEmpty())
                            code.addLine(" .withColor(Color.fromRGB(" + effect.getColors().stream()
                                    .map(c -> ""+c.asRGB()).collect(Collectors.joining("), Color.fromRGB(")) +"))");
                        if(!effect.getFadeColors().isEmpty())
                            code.addLine(" .withFade(Color.fromRGB(" + effect.getFadeColors().stream()
                                    .map(c -> ""+c.asRGB()).collect(Collectors.joining("), Color.fromRGB(")) +"))");
                        code.addLine(" .trail(" + effect.hasTrail()+")");
                        code.addLine(" .flicker(" + effect.hasFlicker()+")");
                        if(effect.getType() != null)
                            code.addLine(" .with(FireworkEffect.Type." + effect.getType()+")");
                        code.addLine(".build());");
                    }
                    code.addLine("}");
                }
            }
            // Banner meta is only handled when the running version is higher than 1.7.
            if(Version.isCurrentHigher(Version.v1_7) && meta instanceof BannerMeta) {
                BannerMeta bannerMeta = (BannerMeta) meta;
                if(bannerMeta.getBaseColor() != null || bannerMeta.getPatterns().size() > 0) {
                    clazz.addImport("org.bukkit.inventory.meta.BannerMeta");
                    clazz.addImport("org.bukkit.DyeColor");
                    code.addLine("{//BannerMeta");
                    code.addLine("BannerMeta banner = (BannerMeta) "+mt+";");
                    if(bannerMeta.getBaseColor() != null) {

                        code.addLine("banner.setBaseColor(DyeColor." + bannerMeta.getBaseColor().name() + ");");
                    }
                    if(bannerMeta.getPatterns().size() > 0) {
                        clazz.addImport("org.bukkit.block.banner.Pattern");
                        clazz.addImport("org.bukkit.block.banner.PatternType");
                        for(Pattern pattern : bannerMeta.getPatterns())
                            code.addLine("banner.addPattern(new Pattern(DyeColor." + pattern.getColor().name() +
                                    ", PatternType." + pattern.getPattern().name() + "));");
                    }
                    code.addLine("}");

                }
            }

            if (meta instanceof MapMeta) {
                // Servers not above 1.10 only get the scaling flag.
                clazz.addImport("org.bukkit.inventory.meta.MapMeta");
                if(Version.isCurrentHigher(Version.v1_10)) {
                    MapMeta mp = (MapMeta) meta;
                    code.addLine("{//MapMeta");
                    code.addLine("MapMeta map = (MapMeta) " + mt + ";");
                    if(mp.hasColor()) {
                        clazz.addImport("org.bukkit.Color");
                        code.addLine("map.setColor(Color.fromRGB(" + mp.getColor().asRGB() + "));");
                    }
                    if (mp.hasLocationName()) {
                        code.addLine("map.setLocationName(" + getStringCode(mp.getLocationName()) + ");");

                    }
                    if(mp.isScaling())
                        code.addLine("map.setScaling("+mp.isScaling()+");");
                    // Drop the empty MapMeta block again if nothing was written into it
                    if(code.getPreviousLine().equalsIgnoreCase("MapMeta map = (MapMeta) "+mt+";")) {
                        // removeLine takes the latest line first, so the second call then finds
                        // and removes the opening brace line.
                        code.removeLine(code.getPreviousLine());
                        code.removeLine(code.getPreviousLine());
                    } else code.addLine("}");
                } else
                    code.addLine("((MapMeta)" + mt + ").setScaling(" + ((MapMeta) meta).isScaling() + ");");

            }

            if(meta instanceof PotionMeta) {
                PotionMeta pm = (PotionMeta) meta;
                if(!pm.getCustomEffects().isEmpty() || (Version.isCurrentHigher(Version.v1_9) && pm.getBasePotionData() != null)
                        || (Version.isCurrentHigher(Version.v1_10) && pm.hasColor())) {
                    code.addLine("{//PotionMeta");
                    clazz.addImport("org.bukkit.inventory.meta.PotionMeta");
                    clazz.addImport("org.bukkit.potion.PotionEffect");
                    clazz.addImport("org.bukkit.potion.PotionEffectType");
                    code.addLine("PotionMeta potion = (PotionMeta) " + mt + ";");
                    // Each custom effect is rebuilt from type, duration, amplifier, ambient and
                    // particle flags, and added with overwrite set to true.
                    for(PotionEffect customEffect : pm.getCustomEffects()) {
                        String constructor = "new PotionEffect(PotionEffectType." + customEffect.getType().getName() + ", ";
                        constructor += customEffect.getDuration() + ", " + customEffect.getAmplifier() + ", ";
                        constructor += customEffect.isAmbient() + ", " + customEffect.hasParticles();
                        constructor += ")";
                        code.addLine("potion.addCustomEffect("+constructor+", true);");
                    }
                    if(Version.isCurrentHigher(Version.v1_9) && pm.getBasePotionData() != null) {
                        clazz.addImport("org.bukkit.inventory.meta.PotionMeta");
                        clazz.addImport("org.bukkit.potion.PotionData");
                        clazz.addImport("org.bukkit.potion.PotionType");
                        // Base potion data is only read on versions above 1.9, colour only above
                        // 1.10, matching the guard of this block.
                        code.addLine("potion.setBasePotionData(new PotionData(PotionType."+pm.getBasePotionData().getType()+", "+pm.getBasePotionData().isExtended()+", "+pm.getBasePotionData().isUpgraded()+"));");

                    }
                    if(Version.isCurrentHigher(Version.v1_10) && pm.hasColor()) {
                        clazz.addImport("org.bukkit.Color");
                        code.addLine("potion.setColor(Color.fromRGB(" + pm.getColor().asRGB() + "));");
                    }
                    code.addLine("}");
                }
            }

            if(Version.isCurrentHigher(Version.v1_10)) {
                if(meta instanceof SpawnEggMeta) {
                    clazz.addImport("org.bukkit.inventory.meta.SpawnEggMeta");
                    clazz.addImport("org.bukkit.entity.EntityType");
                    // Spawn eggs are written through their spawned EntityType on versions above
                    // 1.10.
                    code.addLine("((SpawnEggMeta)" + mt + ").setSpawnedType(EntityType." + ((SpawnEggMeta) meta).getSpawnedType().name()+");");
                }
            }

            if(Version.isCurrentHigher(Version.v1_12)) {
                if(meta instanceof TropicalFishBucketMeta) {
                    TropicalFishBucketMeta tfbm = (TropicalFishBucketMeta) meta;
                    // Only colours or pattern that are set are written; a bucket with none of them
                    // produces no block.
                    if(tfbm.getPatternColor() != null || tfbm.getBodyColor() != null || tfbm.getPattern() != null) {
                        clazz.addImport("org.bukkit.inventory.meta.TropicalFishBucketMeta");
                        code.addLine("{//TropicalFishMeta");
                        code.addLine("TropicalFishBucketMeta fish = (TropicalFishBucketMeta) " + mt + ";");
                        if(tfbm.getPatternColor() != null) {
                            clazz.addImport("org.bukkit.DyeColor");
                            code.addLine("fish.setPatternColor(DyeColor." + tfbm.getPatternColor().name() + ");");
                        }
                        if(tfbm.getBodyColor() != null) {
                            clazz.addImport("org.bukkit.DyeColor");
                            code.addLine("fish.setBodyColor(DyeColor." + tfbm.getBodyColor().name() + ");");
                        }
                        if(tfbm.getPattern() != null) {
                            clazz.addImport("org.bukkit.entity.TropicalFish");
                            code.addLine("fish.setPattern(TropicalFish.Pattern." + tfbm.getPattern().name() + ");");
                        }
                        code.addLine("}");

                    }
                }
            }


            if(!meta.getItemFlags().isEmpty()) {
                clazz.addImport("org.bukkit.inventory.ItemFlag");
                // Flags HIDE_ENCHANTS and HIDE_ATTRIBUTES become
                // addItemFlags(ItemFlag.HIDE_ENCHANTS, ItemFlag.HIDE_ATTRIBUTES).
                code.addLine(mt + ".addItemFlags(ItemFlag."+meta.getItemFlags().stream().map(Enum::name).collect(Collectors.joining(", ItemFlag."))+");");
            }


            // Only keep the ItemMeta block if something was written into it
            if(!code.getPreviousLine().equalsIgnoreCase("ItemMeta "+mt+" = "+it+".getItemMeta();")) {
                code.addLine(it+ ".setItemMeta(" + mt + ");");
                code.addLine("}");
            }else code.removeLine(code.getPreviousLine()).removeLine(code.getPreviousLine());



        }
        // Items in several slots are placed by loops, items in one slot by a single setItem call.
        boolean hasMulti = slots.values().stream().anyMatch(in -> in.size() > 1);
        boolean hasSingle = slots.values().stream().anyMatch(in -> in.size() == 1);
        long single = hasSingle ? slots.values().stream().filter(in -> in.size() == 1).count() : 0;
        long multi = hasMulti ? slots.values().stream().filter(in -> in.size() > 1).count() : 0;
        if(hasMulti || hasSingle)
            code.addLine("{//Set items to the inventory");

        if(hasMulti) {
            code.addLine("//Multiple items");
            // The extra brace pair is only written when both groups exist and this group has more
            // than one entry.
            if(hasSingle && multi > 1)
                code.addLine("{");

            for (String item : slots.keySet()) {
                List<Integer> slot = slots.get(item);

                if (slot.size() > 1) {
                    // Consecutive slots become a range loop, others an explicit slot array
                    int ones = 0;
                    // Counts neighbouring slots that differ by exactly one; this relies on the
                    // ascending order from the scan.
                    for (int i = 0; i < slot.size(); i++)
                        if (i > 0 && slot.get(i) - slot.get(i - 1) == 1) ones++;
                    // Slots [0, 1, 2, 3] give ones = 3, so "for(int i = 0; i <= 3; i++)" is
                    // written; [0, 8, 9] give ones = 1 and become "for(int i : new int[]{0, 8,
                    // 9})".
                    boolean consecutive = ones == slot.size() - 1;
                    if (!consecutive)
                        code.addLine("for(int i : new int[]{" + slot.stream().map(slotNumber -> "" + slotNumber)
                                .collect(Collectors.joining(", ")) + "})");
                    else
                        code.addLine("for(int i = " + slot.get(0) + "; i <= " + slot.get(slot.size() - 1) + "; i++)");

                    // The loop header just written has no braces, so this single statement is its
                    // body.
                    code.addLine("inv.setItem(i, " + item + ");");

                }
            }
            if(hasSingle && multi > 1)
                code.addLine("}");

        }
        if(hasSingle) {
            code.addLine("//Single items");
            if(hasMulti && single > 1)
                code.addLine("{");

            for(String item : slots.keySet()) {
                List<Integer> slot = slots.get(item);

                if (slot.size() == 1)
                    code.addLine("inv.setItem(" + slot.get(0) + ", " + item + ");");

            }
            if(hasMulti && single > 1)
                code.addLine("}");

        }


        if(hasMulti || hasSingle)
            code.addLine("}");
        // Converts the § codes left in the method's literals into & codes, which translate
        // restores at runtime.
        code.replace("§", "&");
        clazz.addMethod(code);

        // Overwrites the target file with the complete class, including any reloaded content.
        printToFile(clazz, file);
    }

    /**
     * Quotes and escapes text as a Java literal; any & or § triggers translate, which only
     * converts & before a valid colour code, so a plain "A & B" is unchanged at runtime.
     */
    private static String getStringCode(String text) {
        String stringCode = "\""+text.replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
        if(stringCode.contains("&") || stringCode.contains("§"))
            stringCode = "translate("+stringCode+")";
        return stringCode;
    }

    /**
     * Returns an empty list both for a missing file and for any read error, which createCode
     * treats like an empty file.
     */
    private static List<String> readFile(File f) {
        try {
            if(!f.exists())
                return new ArrayList<>();

            FileInputStream stream = new FileInputStream(f);
            Scanner scan = new Scanner(stream);
            List<String> lines = new ArrayList<>();
            while (scan.hasNextLine())
                lines.add(scan.nextLine());
            stream.close();
            return lines;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * A null CodeList writes nothing; otherwise the file is replaced with the bytes of
     * code.toString() in the platform default charset.
     */
    private static void printToFile(CodeList code, File toPrint) {
        try {
            if(code == null) return;

            FileOutputStream outputStream = new FileOutputStream(toPrint);
            outputStream.write(code.toString().getBytes());
            outputStream.close();
        } catch(IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries Inventory.getName, then Inventory.getTitle, then the title stored in the server's
     * custom inventory. A null Method from the initializer throws inside invoke and is caught,
     * moving on to the next attempt.
     */
    public static String getName(Inventory inv) {
        try {
            return (String) getName.invoke(inv);
        } catch(Exception ignored) {
        }
        try {
            return (String) getTitle.invoke(inv);
        } catch(Exception ignored) {
        }
        try {
            String title = "";
            // Only a custom inventory whose backing object is the expected nested class has a
            // stored title; otherwise title stays empty.
            if(inv.getClass().isAssignableFrom(craftInventoryCustomClass))
                if(getInventory.invoke(inv).getClass().isAssignableFrom(minecraftInventoryClass))
                    title = (String) getMCTitle.invoke(getInventory.invoke(inv));

            // An empty title falls back to the inventory type's default title.
            return title.isEmpty() ? inv.getType().getDefaultTitle() : title;

        } catch(Exception e) {
            e.printStackTrace();
            System.out.println("There was an error while getting an inventory name");
        }
        // This text becomes the generated inventory's title when every lookup fails.
        return "Error, check console";
    }

    /**
     * Public methods, including inherited ones, are tried first, then methods declared on the
     * class itself whatever their access; null is returned for a null class or when neither lookup
     * finds the name.
     */
    private static Method getMethod(Class<?> c, String name, Class<?>... args) {
        if(c == null) return null;
        try {
            return c.getMethod(name, args);
        } catch(Exception ignored) {
        }
        try {
            return c.getDeclaredMethod(name, args);
        } catch(NoSuchMethodException e) {
            return null;
        }
    }

}
