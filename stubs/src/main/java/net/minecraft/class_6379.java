// Stand-in for Minecraft's NarratableEntry (Selectable): how urgently a widget is narrated, and what it says.
package net.minecraft;

public interface class_6379 {
    class_6380 method_37018();

    void method_37020(class_6382 output);

    enum class_6380 {
        field_33784, field_33785, field_33786
    }
}
