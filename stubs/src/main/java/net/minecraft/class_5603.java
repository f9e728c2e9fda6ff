// Stand-in for Minecraft's PartPose: a part's pivot and rotation (radians).
package net.minecraft;

/**
 * Keeps no scale, unlike Minecraft's PartPose, which also holds per-axis scale.
 */
public final class class_5603 {
    final float x, y, z, xRot, yRot, zRot;

    private class_5603(float x, float y, float z, float xRot, float yRot, float zRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xRot = xRot;
        this.yRot = yRot;
        this.zRot = zRot;
    }

    public static class_5603 method_32090(float x, float y, float z) {
        return new class_5603(x, y, z, 0.0F, 0.0F, 0.0F);
    }

    public static class_5603 method_32091(float x, float y, float z, float xRot, float yRot, float zRot) {
        return new class_5603(x, y, z, xRot, yRot, zRot);
    }
}
