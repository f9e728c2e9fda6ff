// Stand-in for Minecraft's Registry: ids, raw ids and entries.
package net.minecraft;

public interface class_2378<T> {
    class_2960 method_10221(T entry);

    T method_10223(class_2960 id);

    int method_10206(T entry);

    T method_10200(int rawId);
}
