// Stand-in for Minecraft's ChatFormatting (Formatting): only the stripping of formatting codes.
package net.minecraft;

import java.util.regex.Pattern;

public final class class_124 {
    private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9A-FK-OR]");

    private class_124() {
    }

    public static String method_539(String text) {
        return text == null ? null : CODE.matcher(text).replaceAll("");
    }
}
