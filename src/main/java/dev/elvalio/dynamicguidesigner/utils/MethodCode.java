/*
 * Builds the source text of one Java method line by line. The constructor writes the signature,
 * addLine appends body lines while tracking a running indent, and onReturn stores an optional
 * return statement. getCode then assembles signature, body, return line and closing brace,
 * applying every registered text substitution to each line. copy duplicates all of this state so a
 * template can be varied without touching the original.
 */
package dev.elvalio.dynamicguidesigner.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MethodCode {
    private final String name;
    private final boolean isStatic, isPrivate;
    private final String returnType;
    private final String params;
    private List<String> code;
    private final HashMap<String, String> replacements;
    /**
     * Starts at 2 so the first body line sits two spaces in from the signature.
     */
    private int indent = 2;
    private String returnLine = "";

    public String getName() {
        return name;
    }

    public MethodCode(final String name, final boolean isStatic, final boolean isPrivate, final String returnType, final String params) {
        this.name = name;
        this.isStatic = isStatic;
        this.isPrivate = isPrivate;
        // A null or empty return type becomes "void", which also makes onReturn do nothing.
        this.returnType = returnType == null || returnType.equals("") ? "void" : returnType;
        this.params = params;
        replacements = new HashMap<>();
        code = new ArrayList<>();
        code.add((isPrivate ? "private" : "public") + " " + (isStatic ? "static " : "") + this.returnType + " " + name+"(" + params + ") {");
    }

    public String getParams() {
        return params;
    }

    public MethodCode copy() {
        final MethodCode clone = new MethodCode(name, isStatic, isPrivate, returnType, params);
        clone.indent = indent;
        clone.returnLine = returnLine;
        // The signature line written by the clone's constructor is replaced here by a separate
        // copy of the original's lines, so later edits to either list stay apart.
        clone.code = new ArrayList<>(code);
        clone.replacements.putAll(replacements);
        return clone;
    }

    public MethodCode setReplacements(final HashMap<String, String> replacements) {
        this.replacements.putAll(replacements);
        return this;
    }

    public MethodCode replace(final String text, final String replacement) {
        replacements.put(text, replacement);
        return this;
    }

    public String getIndent(final int spaces) {
        String indent = "";
        for(int i = 0; i < spaces; i++) indent += " ";
        return indent;
    }

    public int getIndents() {
        return indent;
    }

    public MethodCode indent(final int indent) {
        this.indent = indent;
        return this;
    }

    public String getPreviousLine() {
        // Index 0 holds the signature, so while only the signature exists this returns "" rather
        // than the header.
        return code.size() > 1 ? code.get(code.size() - 1) : "";
    }

    public MethodCode removeLine(final String line) {
        if(code.lastIndexOf(line) > -1) code.remove(code.lastIndexOf(line));
        return this;
    }

    public MethodCode removeLine(final int line) {
        code.remove(line);
        return this;
    }

    public MethodCode addLine(final String line) {
        // Text after "//" is ignored for indentation, so "if (x) { // note" still counts as
        // opening a block.
        final String place = (line.contains("//") ? line.split("//")[0] : line).trim();
        final String prev = (getPreviousLine().contains("//") ? getPreviousLine().split("//")[0] : getPreviousLine()).trim();
        // A line starting with a closing brace, such as "} else {", is dedented before writing so it lines up with its opening line.
        if(place.startsWith("}"))
            indent(indent - 2);
        String add = getIndent(indent) + line;
        // This handles an unbraced body. For example, "if(a)" written at indent 2 raises the
        // indent to 4, the next line is built at 4, and then the indent drops back to 2.
        if(prev.endsWith(")"))
            indent(indent - 2);
        code.add(add);
        if(place.endsWith("{") || place.endsWith(")"))
            indent(indent + 2);
        return this;
    }

    public MethodCode addLine(final int indents, final String line) {
        // Writes at the current indent plus the offset without changing the stored indent.
        code.add(getIndent(indent + indents) + line);
        return this;
    }

    public MethodCode onReturn(final String val) {
        if(returnType.equals("void")) return this;
        // Always uses two spaces of indent, and a later call overwrites an earlier one.
        returnLine = getIndent(2) + "return(" + val + ");";
        return this;
    }

    public List<String> getCode() {
        List<String> c = new ArrayList<>(code);
        if(!returnLine.isEmpty()) c.add(returnLine);
        c.add("}");
        List<String> finalCode = new ArrayList<>();
        for (String s : c) {
            // Substitutions also touch the signature, and they run in HashMap order, so
            // overlapping keys may apply in either order.
            for(Map.Entry<String, String> entry : replacements.entrySet()) {
                if(s.contains(entry.getKey())) {
                    s = s.replace(entry.getKey(), entry.getValue());
                }
            }
            finalCode.add(s);
        }
        return finalCode;
    }
}
