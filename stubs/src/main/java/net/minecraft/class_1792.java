// Stand-in for Minecraft's Item: registered by name in class_7923.field_41178, with a raw id.
package net.minecraft;

public class class_1792 implements class_1935 {
    @Override
    public class_1792 method_8389() {
        return this;
    }

    public static int method_7880(class_1792 item) {
        return class_7923.field_41178.method_10206(item);
    }

    public static class_1792 method_7875(int rawId) {
        return class_7923.field_41178.method_10200(rawId);
    }

    @Override
    public String toString() {
        return class_7923.field_41178.method_10221(this).method_12832();
    }
}
