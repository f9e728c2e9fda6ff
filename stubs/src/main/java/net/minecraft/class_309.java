// Stand-in for Minecraft's KeyboardHandler (Keyboard). A key going up releases its key mappings; a key going
// down is handed to the open screen, or, with no screen open, holds its key mappings down. The clipboard
// (GLFW's in Minecraft) is a string here.
package net.minecraft;

public class class_309 {
    private final class_310 field_1678;
    private String clipboard = "";

    public class_309(class_310 client) {
        this.field_1678 = client;
    }

    public void method_1466(long window, int action, class_11908 event) {
        if (window != field_1678.method_22683().method_4490()) return;
        class_437 screen = field_1678.field_1755;
        if (action == 0) {
            class_304.set(event.comp_4795(), false);
        } else if (screen != null) {
            screen.method_25404(event);
        } else {
            class_304.set(event.comp_4795(), true);
        }
    }

    public void method_1455(String text) {
        clipboard = text;
    }

    public String method_1460() {
        return clipboard;
    }
}
