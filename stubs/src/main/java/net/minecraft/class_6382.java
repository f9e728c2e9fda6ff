// Stand-in for Minecraft's NarrationElementOutput (NarrationMessageBuilder).
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 part, class_2561 text);
}
