/*
 * Assembles the source of one Java class from imports, fields and methods, and can also parse that
 * source back. Imports are kept sorted and unique, and fields stay unique in insertion order.
 * Methods are keyed by name and parameters, and every method receives the shared replacements map
 * through setReplacements. toString writes the imports, the class header, the fields and each
 * method's getCode lines, indenting every line by four spaces. The list constructor reads that
 * same layout back.
 */
package dev.elvalio.dynamicguidesigner.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CodeList {
    /**
     * Not final, because the list constructor fills it in from the class header line.
     */
    private String name;
    private final Set<String> imports = new TreeSet<>();
    private final Set<String> fields = new LinkedHashSet<>();
    // Keyed by name and params, so a method added again takes the old one's place.
    private final LinkedHashMap<String, MethodCode> methods = new LinkedHashMap<>();
    /**
     * Each text-to-replacement pair given to replace. The same map object goes to every method
     * that addMethod stores.
     */
    private final HashMap<String, String> replacements = new HashMap<>();

    public CodeList(final String name) {
        this.name = name;
    }

    // Reads back a class that toString wrote: methods end at their closing brace on the class's indent.
    public CodeList(final List<String> lines) {
        MethodCode method = null;
        for(String line : lines) {
            if(method != null) {
                // Only a brace at exactly four spaces ends a method, because braces inside the
                // body sit deeper.
                if(line.equals("    }")) {
                    addMethod(method);
                    method = null;
                } else method.addLine(0, line.length() > 4 ? line.substring(4) : line.trim());
                continue;
            }
            String text = line.trim();
            // "import java.util.List;" gives "java.util.List", with the keyword and the semicolon
            // cut off.
            if(text.startsWith("import ")) addImport(text.substring(7, text.length() - 1));
            else if(text.startsWith("public class ")) name = text.substring(13, text.length() - 2);
            else if(text.endsWith(") {")) {
                String[] words = text.substring(0, text.indexOf('(')).split(" ");
                String params = text.substring(text.indexOf('(') + 1, text.length() - 3);
                method = new MethodCode(words[words.length - 1], text.contains(" static "), words[0].equals("private"),
                        words[words.length - 2], params).indent(0);
            } else if(text.endsWith(";")) addField(text);
        }
    }

    public CodeList addImport(final String path) {
        imports.add(path);
        return this;
    }

    public CodeList addField(final String field) {
        fields.add(field);
        return this;
    }

    public CodeList addMethod(final MethodCode method) {
        // A method whose key, such as "get(int a, int b)", already exists replaces the old one.
        // LinkedHashMap keeps that key's original position in the output.
        methods.put(method.getName() + "(" + method.getParams() + ")", method.setReplacements(replacements));
        return this;
    }

    public CodeList addMethod(final boolean isStatic, final boolean isPrivate, final String returnType, final String name, final String params, final String... lines) {
        MethodCode method = new MethodCode(name, isStatic, isPrivate, returnType, params);
        for(String line : lines) method.addLine(line);
        return addMethod(method);
    }

    public CodeList replace(final String text, final String replacement) {
        replacements.put(text, replacement);
        // Methods already added are changed here. Methods added later receive the same map in
        // addMethod.
        for(MethodCode method : methods.values()) method.replace(text, replacement);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder code = new StringBuilder();
        for(String path : imports) code.append("import ").append(path).append(";\n");
        code.append("\npublic class ").append(name).append(" {\n\n");
        for(String field : fields) code.append("    ").append(field).append("\n");
        for(MethodCode method : methods.values()) {
            // A blank line goes before each method, which the list constructor skips when reading
            // back.
            code.append("\n");
            for(String line : method.getCode()) code.append("    ").append(line).append("\n");
        }
        return code.append("}\n").toString();
    }
}
