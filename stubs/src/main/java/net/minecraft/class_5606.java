// Stand-in for Minecraft's CubeListBuilder: the cubes of a part (only their number is kept).
package net.minecraft;

public class class_5606 {
    int cubes;

    public static class_5606 method_32108() {
        return new class_5606();
    }

    public class_5606 method_32101(int u, int v) {
        return this;
    }

    public class_5606 method_32098(float x, float y, float z, float width, float height, float depth, class_5605 deformation) {
        cubes++;
        return this;
    }
}
