/*
 * Ranks the supported server versions in declaration order and reads the running one from the
 * CraftBukkit package name. The same name is used to load CraftBukkit classes by their simple
 * name. Bukkit.getServer() must already return a server when this enum is first used.
 */
package dev.elvalio.dynamicguidesigner.utils;

import org.bukkit.Bukkit;

public enum Version {
    v1_7, v1_8, v1_9, v1_10, v1_11, v1_12, v1_13, v1_14, v1_15, v1_16;

    // The running server's version, from its package name such as "v1_16_R3".
    private static final Version current = valueOf(CraftBukkit.version.substring(0, CraftBukkit.version.lastIndexOf('_')));

    public static boolean isCurrentHigher(final Version version) {
        // The check is strictly greater. With the running version v1_16, isCurrentHigher(v1_16) is
        // false and isCurrentHigher(v1_15) is true.
        return current.compareTo(version) > 0;
    }

    public static class CraftBukkit {
        /**
         * The fourth dotted part of the package, for example "v1_16_R3" in
         * org.bukkit.craftbukkit.v1_16_R3.
         */
        private static final String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

        public static Class<?> getClass(final String name) throws ClassNotFoundException {
            return Class.forName("org.bukkit.craftbukkit." + version + "." + name);
        }
    }
}
