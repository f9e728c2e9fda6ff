// Stand-in for Minecraft's PartDefinition: a part's cubes, pose and children, before baking.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5610 {
    private final String name;
    private final int cubes;
    private final class_5603 pose;
    private final Map<String, class_5610> children = new LinkedHashMap<>();

    class_5610(String name, int cubes, class_5603 pose) {
        this.name = name;
        this.cubes = cubes;
        this.pose = pose;
    }

    public class_5610 method_32117(String name, class_5606 cubes, class_5603 pose) {
        class_5610 child = new class_5610(name, cubes.cubes, pose);
        children.put(name, child);
        return child;
    }

    /**
     * Keeps only names, cube counts and poses; the game's bake takes the texture size and builds
     * the cube geometry.
     */
    class_630 bake() {
        Map<String, class_630> baked = new LinkedHashMap<>();
        children.forEach((childName, child) -> baked.put(childName, child.bake()));
        class_630 part = new class_630(name, cubes, baked);
        part.field_3657 = pose.x;
        part.field_3656 = pose.y;
        part.field_3655 = pose.z;
        part.field_3654 = pose.xRot;
        part.field_3675 = pose.yRot;
        part.field_3674 = pose.zRot;
        return part;
    }
}
