/*
 * Tells whether a key code together with a held Control key makes select-all, copy, cut or paste,
 * and whether Shift is held.
 */
package drarivio.weaponmaster.setup.helper;

import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

/**
 * Key combinations of the text inputs, read from the game window's key state.
 */
public class KeyHelper {

    public static boolean isSelectAll(int keyCode) {
        // Only the key code comes from the event; Control is read from the window at the moment of
        // the call.
        return keyCode == GLFW.GLFW_KEY_A && hasControlDown();
    }

    public static boolean isCopy(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_C && hasControlDown();
    }

    public static boolean isCut(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_X && hasControlDown();
    }

    public static boolean isPaste(int keyCode) {
        return keyCode == GLFW.GLFW_KEY_V && hasControlDown();
    }

    public static boolean hasShiftDown() {
        return isDown(GLFW.GLFW_KEY_LEFT_SHIFT) || isDown(GLFW.GLFW_KEY_RIGHT_SHIFT);
    }

    /**
     * Either the left or the right Control key counts as held.
     */
    private static boolean hasControlDown() {
        return isDown(GLFW.GLFW_KEY_LEFT_CONTROL) || isDown(GLFW.GLFW_KEY_RIGHT_CONTROL);
    }

    /**
     * Asks the input layer whether this GLFW key is down in the game's window.
     */
    private static boolean isDown(int key) {
        return class_3675.method_15987(class_310.method_1551().method_22683(), key);
    }
}
