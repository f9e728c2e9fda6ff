// Stand-in for Minecraft's Window: its handle and, standing in for GLFW, which keys are held down on it.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_1041 {
    private final Set<Integer> keysDown = new HashSet<>();

    public long method_4490() {
        return 1L;
    }

    /** What GLFW reports when a key goes down or up on this window. */
    public void setKeyDown(int key, boolean down) {
        if (down) keysDown.add(key);
        else keysDown.remove(key);
    }

    boolean isKeyDown(int key) {
        return keysDown.contains(key);
    }
}
