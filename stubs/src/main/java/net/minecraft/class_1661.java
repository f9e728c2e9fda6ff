// Stand-in for Minecraft's player Inventory: 36 main slots (0-8 hotbar), 4 armour (36-39), offhand (40).
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFFHAND = 40;
    private final class_1799[] items = new class_1799[41];
    private int selected;

    public class_1661() {
        Arrays.fill(items, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return items[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        items[slot] = stack;
    }

    public int method_5439() {
        return items.length;
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        // Any value is kept here, while Minecraft's throws for a slot outside the hotbar, 0 to 8.
        selected = slot;
    }

    public void method_7377(class_1661 other) {
        System.arraycopy(other.items, 0, items, 0, items.length);
        selected = other.selected;
    }
}
