// Stand-in for Minecraft's InputConstants (InputUtil): whether a key is held on a window.
package net.minecraft;

public final class class_3675 {
    private class_3675() {
    }

    public static boolean method_15987(class_1041 window, int key) {
        return window.isKeyDown(key);
    }
}
