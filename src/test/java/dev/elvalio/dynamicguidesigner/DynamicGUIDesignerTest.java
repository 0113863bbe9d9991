/*
 * Runs the stub server's main on a scripted player session and checks the Java file the plug-in
 * writes after the GUI closes.
 */
package dev.elvalio.dynamicguidesigner;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.bukkit.craftbukkit.v1_16_R3.CraftServer;
import org.junit.jupiter.api.Test;

class DynamicGUIDesignerTest {

    @Test
    void designerCommandWritesTheGuiWhenClosed() throws Exception {
        File file = new File("plugins/DynamicGUIDesigner/Menus.java");
        // The old file is deleted first, so the read below only sees what this run wrote.
        Files.deleteIfExists(file.toPath());
        // The first command has only two arguments, so it fails and prints the usage checked
        // below. The second opens a 27-slot GUI named shop for Menus. The put lines fill slots 0
        // and 5, and close triggers the write.
        String actions = "/dgd Menus shop\n/dgd Menus shop 27 &6Shop\nput 0 DIAMOND 2 &bGem\nput 5 STONE\nclose\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setIn(new ByteArrayInputStream(actions.getBytes(StandardCharsets.UTF_8)));
        System.setOut(new PrintStream(out, true));
        try {
            CraftServer.main(new String[0]);
        } finally {
            System.setOut(console);
        }
        // The server puts the typed label dgd in place of <command> in the usage text.
        assertTrue(out.toString().contains("/dgd <fileName> <name> <size|type> <title...>"), out.toString());
        String code = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(code.contains("getShop()") && code.contains("translate(\"&6Shop\")") && code.contains("Material.DIAMOND, 2)")
                && code.contains("setDisplayName(translate(\"&bGem\"))") && code.contains("inv.setItem(5, item"), code);
    }
}
