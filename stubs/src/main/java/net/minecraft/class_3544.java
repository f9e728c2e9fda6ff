// Stand-in for Minecraft's StringUtil (StringHelper): which characters may be typed into text.
package net.minecraft;

public final class class_3544 {
    private class_3544() {
    }

    public static boolean method_57175(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }

    public static String method_57180(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) if (method_57175(c)) out.append(c);
        return out.toString();
    }
}
