// Stand-in for Minecraft's PoseStack (MatrixStack): a stack of poses, each a joml Matrix4f.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionfc;

public class class_4587 {
    private final Deque<class_4665> poses = new ArrayDeque<>();

    public class_4587() {
        poses.add(new class_4665(new Matrix4f(), null));
    }

    public void method_22903() {
        class_4665 last = method_23760();
        poses.addLast(new class_4665(new Matrix4f(last.pose), last.part));
    }

    public void method_22909() {
        if (poses.size() == 1) throw new IllegalStateException("pose stack underflow");
        poses.removeLast();
    }

    public void method_22904(double x, double y, double z) {
        method_23760().pose.translate((float) x, (float) y, (float) z);
    }

    public void method_22905(float x, float y, float z) {
        method_23760().pose.scale(x, y, z);
    }

    public void method_22907(Quaternionfc rotation) {
        method_23760().pose.rotate(rotation);
    }

    public class_4665 method_23760() {
        return poses.getLast();
    }

    /** One pose. part names the last model part whose transform was applied to it (stand-in bookkeeping). */
    public static final class class_4665 {
        private final Matrix4f pose;
        String part;

        class_4665(Matrix4f pose, String part) {
            this.pose = pose;
            this.part = part;
        }

        public Matrix4f method_23761() {
            return pose;
        }
    }
}
