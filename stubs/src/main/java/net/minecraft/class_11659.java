// Stand-in for Minecraft's SubmitNodeCollector: what renderers hand what they draw to.
package net.minecraft;

public interface class_11659 {
    <S> void method_73489(class_3879<? super S> model, S state, class_4587 poseStack, class_1921 renderType, int light, int overlay, int outlineColor, class_11683.class_11792 crumbling);
}
