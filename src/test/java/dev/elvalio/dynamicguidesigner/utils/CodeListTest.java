/*
 * Checks that a method indents its body, that copy is unaffected by later lines, that replace
 * works, and that a class parses back to the same text.
 */
package dev.elvalio.dynamicguidesigner.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import org.junit.jupiter.api.Test;

class CodeListTest {

    @Test
    void methodIndentsAfterBracesAndHeadersCopiesKeepAllAndClassReadsBack() {
        MethodCode method = new MethodCode("get", true, false, "int", "int a, int b");
        method.addLine("for(int i = 0; i < a; i++)").addLine("b++;").addLine("if(b > 2) {//big").addLine("b--;").addLine("}")
                .onReturn("b").replace("b--", "b -= 2");
        MethodCode copy = method.copy();
        // This line is added only after copying, so it must not appear in the copy.
        method.addLine("a++;");
        // Each nesting level adds two spaces. The statement after the brace-less for is indented
        // for that one line, lines inside the if block are indented one level, and onReturn writes
        // "return(b);".
        assertEquals(Arrays.asList("public static int get(int a, int b) {", "  for(int i = 0; i < a; i++)", "    b++;", "  if(b > 2) {//big",
                "    b -= 2;", "  }", "  return(b);", "}"), copy.getCode());
        CodeList list = new CodeList("A").addImport("java.util.List").addField("private static int a = get(2, 0);").addMethod(method);
        // The replace comes after the method holding "a++;" was added, so it rewrites that
        // existing line.
        String text = list.addMethod(true, true, "int", "one", "", "return 1;").replace("a++", "a += 1").toString();
        // Splitting the text on newlines and parsing it must print exactly the same text again.
        assertEquals(text, new CodeList(Arrays.asList(text.split("\n"))).toString());
    }
}
