// Stand-in for Minecraft's Level: its side and its players.
package net.minecraft;

import java.util.List;

public abstract class class_1937 {
    private final boolean isClient;

    protected class_1937(boolean isClient) {
        this.isClient = isClient;
    }

    public boolean method_8608() {
        return isClient;
    }

    public abstract List<? extends class_1657> method_18456();
}
