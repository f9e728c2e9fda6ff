// Stand-in for Minecraft's GuiEventListener (Element), with the input-event signatures of 1.21.9 and later.
package net.minecraft;

/**
 * Lacks the focus navigation of Minecraft's GuiEventListener, such as nextFocusPath.
 */
public interface class_364 {

    default void method_16014(double mouseX, double mouseY) {
    }

    default boolean method_25402(class_11909 event, boolean doubleClick) {
        return false;
    }

    default boolean method_25406(class_11909 event) {
        return false;
    }

    default boolean method_25403(class_11909 event, double dragX, double dragY) {
        return false;
    }

    default boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }

    default boolean method_25404(class_11908 event) {
        return false;
    }

    default boolean method_25400(class_11905 event) {
        return false;
    }

    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    void method_25365(boolean focused);

    boolean method_25370();

    default class_8030 method_48202() {
        return new class_8030(0, 0, 0, 0);
    }
}
