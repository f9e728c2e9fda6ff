// Stand-in for Minecraft's ModelPart: a baked part with its pose, visibility, cube count and named children.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

public final class class_630 {
    public float field_3657;
    public float field_3656;
    public float field_3655;
    public float field_3654;
    public float field_3675;
    public float field_3674;
    public boolean field_3665 = true;
    final String name;
    final int cubes;
    private final Map<String, class_630> field_3661;

    class_630(String name, int cubes, Map<String, class_630> children) {
        this.name = name;
        this.cubes = cubes;
        this.field_3661 = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = field_3661.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    /** Moves the pose to this part's pivot (in 1/16 block) and turns it by the part's rotation. */
    public void method_22703(class_4587 poseStack) {
        poseStack.method_22904(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
            poseStack.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
        poseStack.method_23760().part = name;
    }

    /** Stand-in: the names of the visible parts that hold cubes, walking down from this one. */
    void visibleParts(List<String> out) {
        if (!field_3665) return;
        if (cubes > 0) out.add(name);
        for (class_630 child : field_3661.values()) child.visibleParts(out);
    }
}
