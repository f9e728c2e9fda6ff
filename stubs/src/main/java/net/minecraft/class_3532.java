// Stand-in for Minecraft's Mth (MathHelper).
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    public static int method_15386(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }
}
