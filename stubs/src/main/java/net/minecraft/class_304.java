// Stand-in for Minecraft's KeyMapping (KeyBinding): a named key in a category, held down while its key is.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String name;
    private final int key;
    private final class_11900 category;
    private boolean isDown;

    public class_304(String name, int key, class_11900 category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }

    public boolean method_1434() {
        return isDown;
    }

    public boolean method_1417(class_11908 event) {
        return event.comp_4795() == key;
    }

    /** What the keyboard handler does with a key going down or up: every mapping of that key follows it. */
    static void set(int key, boolean down) {
        for (class_304 mapping : ALL) if (mapping.key == key) mapping.isDown = down;
    }

    @Override
    public String toString() {
        return name + " (" + category + ")";
    }

    /** A category of key mappings in the controls screen. */
    public static final class class_11900 {
        private static final List<class_2960> REGISTERED = new ArrayList<>();
        private final class_2960 id;

        private class_11900(class_2960 id) {
            this.id = id;
        }

        public static class_11900 method_74698(class_2960 id) {
            if (REGISTERED.contains(id)) throw new IllegalArgumentException("Category '" + id + "' is already registered.");
            REGISTERED.add(id);
            return new class_11900(id);
        }

        @Override
        public String toString() {
            return id.toString();
        }
    }
}
