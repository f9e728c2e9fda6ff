// Stand-in for Minecraft's Renderable (Drawable).
package net.minecraft;

public interface class_4068 {
    void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick);
}
