// Stand-in for Minecraft's AbstractContainerEventHandler (AbstractParentElement), with the event dispatch
// of ContainerEventHandler: a press goes to the first child that takes it, which gets the focus and, for
// the left button, the drag; drags and the release go to that child; keys and characters go to the focused
// child; a scroll goes to the child under the pointer.
package net.minecraft;

import java.util.List;

public abstract class class_362 implements class_364 {
    private class_364 field_22767;
    private boolean field_22768;

    public abstract List<? extends class_364> method_25396();

    public class_364 method_25399() {
        return field_22767;
    }

    public void method_25395(class_364 child) {
        if (field_22767 == child) return;
        if (field_22767 != null) field_22767.method_25365(false);
        if (child != null) child.method_25365(true);
        field_22767 = child;
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        for (class_364 child : method_25396()) {
            if (child.method_25402(event, doubleClick)) {
                method_25395(child);
                if (event.method_74245() == 0) field_22768 = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean method_25406(class_11909 event) {
        if (event.method_74245() == 0 && field_22768) {
            field_22768 = false;
            if (field_22767 != null) return field_22767.method_25406(event);
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return field_22767 != null && field_22768 && event.method_74245() == 0 && field_22767.method_25403(event, dragX, dragY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (class_364 child : method_25396()) {
            if (child.method_25405(mouseX, mouseY)) return child.method_25401(mouseX, mouseY, scrollX, scrollY);
        }
        return false;
    }

    @Override
    public boolean method_25404(class_11908 event) {
        return field_22767 != null && field_22767.method_25404(event);
    }

    @Override
    public boolean method_25400(class_11905 event) {
        return field_22767 != null && field_22767.method_25400(event);
    }

    @Override
    public void method_25365(boolean focused) {
        if (!focused) method_25395(null);
    }

    @Override
    public boolean method_25370() {
        return field_22767 != null;
    }
}
