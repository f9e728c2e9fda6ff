// Stand-in for Minecraft's PlayerModel (with the HumanoidModel parts it inherits): head, body, arms and legs.
package net.minecraft;

public class class_591 extends class_583<class_10055> {
    public final class_630 field_3398;
    public final class_630 field_3391;
    public final class_630 field_3401;
    public final class_630 field_27433;
    public final class_630 field_3392;
    public final class_630 field_3397;

    public class_591(class_630 root, boolean slim) {
        super(root, class_12249::method_75990);
        field_3398 = root.method_32086("head");
        field_3391 = root.method_32086("body");
        field_3401 = root.method_32086("right_arm");
        field_27433 = root.method_32086("left_arm");
        field_3392 = root.method_32086("right_leg");
        field_3397 = root.method_32086("left_leg");
    }

    /** The player's parts at their resting poses (pixels; y grows downwards from the neck). */
    public static class_5609 method_32039(class_5605 deformation, boolean slim) {
        // Builds only the six base parts, with no texture offsets; the game's player mesh also
        // holds the hat, jacket, sleeve and pants overlay parts.
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();
        float arm = slim ? 3.0F : 4.0F;
        root.method_32117("head", class_5606.method_32108().method_32098(-4, -8, -4, 8, 8, 8, deformation), class_5603.method_32090(0, 0, 0));
        root.method_32117("body", class_5606.method_32108().method_32098(-4, 0, -2, 8, 12, 4, deformation), class_5603.method_32090(0, 0, 0));
        root.method_32117("right_arm", class_5606.method_32108().method_32098(1 - arm, -2, -2, arm, 12, 4, deformation), class_5603.method_32090(-5, 2, 0));
        root.method_32117("left_arm", class_5606.method_32108().method_32098(-1, -2, -2, arm, 12, 4, deformation), class_5603.method_32090(5, 2, 0));
        root.method_32117("right_leg", class_5606.method_32108().method_32098(-2, 0, -2, 4, 12, 4, deformation), class_5603.method_32090(-1.9F, 12, 0));
        root.method_32117("left_leg", class_5606.method_32108().method_32098(-2, 0, -2, 4, 12, 4, deformation), class_5603.method_32090(1.9F, 12, 0));
        return mesh;
    }
}
