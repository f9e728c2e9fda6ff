// Stand-in for Minecraft's ARGB (ColorHelper).
package net.minecraft;

public final class class_9848 {
    private class_9848() {
    }

    public static int method_61318(float alpha, float red, float green, float blue) {
        return channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
    }

    private static int channel(float value) {
        return (int) Math.floor(value * 255.0F);
    }
}
