// Stand-in for Minecraft's Screen: its widgets (children and drawables), size and font; Esc closes it
// unless it says otherwise.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    protected final class_2561 field_22785;
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_4068> field_33816 = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    @Override
    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    /** Takes the client's font and the GUI size, drops the widgets of a former init and builds them anew. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22786.clear();
        field_33816.clear();
        method_25395(null);
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25432() {
    }

    /** Whether Esc closes the screen. */
    public boolean method_25422() {
        return true;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T widget) {
        field_33816.add(widget);
        field_22786.add(widget);
        return widget;
    }

    /** Drawn before method_25394 each frame. */
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        for (class_4068 drawable : field_33816) {
            graphics.owner = drawable;
            drawable.method_25394(graphics, mouseX, mouseY, partialTick);
        }
        graphics.owner = null;
    }

    @Override
    public boolean method_25404(class_11908 event) {
        if (event.comp_4795() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return super.method_25404(event);
    }
}
