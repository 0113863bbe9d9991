// Minecraft server (CraftBukkit) stand-in.
package org.bukkit.craftbukkit.v1_16_R3.inventory;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.*;

// An item's meta: the values set on it, by the name of their getter. Metas of a sub-type (BookMeta, ...)
// are proxies of that one interface around this class, so instanceof holds only for the type that fits.
public class CraftMetaItem implements ItemMeta, InvocationHandler {
    private final Class<?> kind;
    protected final Map<String, Object> values;

    CraftMetaItem(Class<?> kind, Map<String, Object> values) {
        this.kind = kind;
        this.values = values;
    }

    public static ItemMeta create(Material type) {
        String name = type.name();
        if(type == Material.PLAYER_HEAD) return new CraftMetaSkull(new HashMap<>(), null);
        CraftMetaItem meta = new CraftMetaItem(name.endsWith("_SPAWN_EGG") ? SpawnEggMeta.class : name.endsWith("_BANNER") ? BannerMeta.class
                : name.startsWith("LEATHER_") ? LeatherArmorMeta.class : name.endsWith("POTION") ? PotionMeta.class
                : type == Material.FIREWORK_ROCKET ? FireworkMeta.class : type == Material.ENCHANTED_BOOK ? EnchantmentStorageMeta.class
                : type == Material.WRITTEN_BOOK ? BookMeta.class : type == Material.FILLED_MAP ? MapMeta.class
                : type == Material.TROPICAL_FISH_BUCKET ? TropicalFishBucketMeta.class : ItemMeta.class, new HashMap<>());
        if(meta.kind == SpawnEggMeta.class) meta.values.put("SpawnedType", EntityType.valueOf(name.substring(0, name.length() - 10)));
        return meta.wrap();
    }

    public static CraftMetaItem unwrap(Object meta) {
        Object handler = meta != null && Proxy.isProxyClass(meta.getClass()) ? Proxy.getInvocationHandler(meta) : meta;
        return handler instanceof CraftMetaItem ? (CraftMetaItem) handler : null;
    }

    ItemMeta wrap() {
        return kind.isInstance(this) ? this : (ItemMeta) Proxy.newProxyInstance(kind.getClassLoader(), new Class<?>[]{kind}, this);
    }

    public ItemMeta copy() {
        return new CraftMetaItem(kind, new HashMap<>(values)).wrap();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
        if(method.getDeclaringClass().isInstance(this)) return method.invoke(this, args);
        return call(method.getName(), method.getReturnType(), args);
    }

    // has/get/is/set/add by name; an add keeps its values in a new collection, so copies share none.
    @SuppressWarnings("unchecked")
    private Object call(String name, Class<?> type, Object... args) {
        String key = name.substring(name.startsWith("is") ? 2 : 3);
        Object value = values.get(key);
        if(name.startsWith("has")) return value != null;
        if(name.startsWith("set")) values.put(key, args[0] instanceof Object[] ? Arrays.asList((Object[]) args[0]) : args[0]);
        else if(name.startsWith("add") && args.length == 3) {
            Map<Object, Object> map = new LinkedHashMap<>((Map<Object, Object>) values.getOrDefault(key + "s", Collections.emptyMap()));
            map.put(args[0], args[1]);
            values.put(key + "s", map);
        } else if(name.startsWith("add") && args[0] instanceof Object[]) {
            Set<Object> set = new LinkedHashSet<>((Set<Object>) values.getOrDefault(key, Collections.emptySet()));
            set.addAll(Arrays.asList((Object[]) args[0]));
            values.put(key, set);
        } else if(name.startsWith("add")) {
            List<Object> list = new ArrayList<>((List<Object>) values.getOrDefault(key + "s", Collections.emptyList()));
            list.add(args[0]);
            values.put(key + "s", list);
        } else if(value != null) return value;
        else return type == List.class ? new ArrayList<>() : type == Set.class ? new LinkedHashSet<>() : type == Map.class ? new LinkedHashMap<>()
                : type == boolean.class ? false : null;
        return true;
    }

    public boolean hasDisplayName() {
        return (boolean) call("hasDisplayName", boolean.class);
    }

    public String getDisplayName() {
        return (String) call("getDisplayName", String.class);
    }

    public void setDisplayName(String name) {
        call("setDisplayName", void.class, name);
    }

    public boolean hasLore() {
        return (boolean) call("hasLore", boolean.class);
    }

    /**
     * Gives an empty list when no lore is set, where the server's meta gives null.
     */
    public List<String> getLore() {
        return (List<String>) call("getLore", List.class);
    }

    public void setLore(List<String> lore) {
        call("setLore", void.class, lore);
    }

    public boolean hasCustomModelData() {
        return (boolean) call("hasCustomModelData", boolean.class);
    }

    public int getCustomModelData() {
        return (int) call("getCustomModelData", int.class);
    }

    public void setCustomModelData(Integer data) {
        call("setCustomModelData", void.class, data);
    }

    public boolean hasEnchants() {
        return (boolean) call("hasEnchants", boolean.class);
    }

    /**
     * Returns the stored map itself, so changing it changes this meta; the server returns an
     * unmodifiable copy.
     */
    public Map<Enchantment, Integer> getEnchants() {
        return (Map<Enchantment, Integer>) call("getEnchants", Map.class);
    }

    /**
     * Always returns true, whatever the flag; the server's meta returns false for a level outside
     * the enchantment's range unless ignoreLevelRestriction is set.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        return (boolean) call("addEnchant", boolean.class, enchantment, level, ignoreLevelRestriction);
    }

    /**
     * Also the stored set itself, where the server returns a new set.
     */
    public Set<ItemFlag> getItemFlags() {
        return (Set<ItemFlag>) call("getItemFlags", Set.class);
    }

    public void addItemFlags(ItemFlag... flags) {
        call("addItemFlags", void.class, (Object) flags);
    }

    @Override
    public boolean equals(Object o) {
        CraftMetaItem meta = unwrap(o);
        return meta != null && kind == meta.kind && values.equals(meta.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
