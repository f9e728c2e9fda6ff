// Stand-in for Minecraft's SubmitNodeStorage: keeps what was submitted, each with the pose it was submitted at,
// as lines that can be printed.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_11661 implements class_11659 {
    /** Stand-in: one line per submission (and one per layer that ran). */
    public final List<String> submitted = new ArrayList<>();

    @Override
    public <S> void method_73489(class_3879<? super S> model, S state, class_4587 poseStack, class_1921 renderType, int light, int overlay, int outlineColor, class_11683.class_11792 crumbling) {
        record("model " + model.getClass().getSimpleName() + " " + renderType + " parts " + model.visibleParts(), poseStack);
    }

    /** Stand-in: records a submission described by what, at the pose stack's current pose. */
    public void record(String what, class_4587 poseStack) {
        class_4587.class_4665 last = poseStack.method_23760();
        Matrix4f m = last.method_23761();
        Vector3f t = m.getTranslation(new Vector3f()).mul(16.0F);
        float scale = m.getScale(new Vector3f()).x;
        submitted.add(what + " on " + last.part + " at " + vec(t) + " px rot " + vec(angles(new Matrix4f(m).normalize3x3()))
                + String.format(Locale.ROOT, " scale %.2f", scale));
    }

    /** The X, Y, Z angles (degrees, turned in that order) of a rotation; X is 0 where Y is +-90. */
    private static Vector3f angles(Matrix4f r) {
        double y = Math.asin(Math.max(-1.0, Math.min(1.0, r.m20())));
        double x, z;
        if (Math.cos(y) > 1.0E-4) {
            x = Math.atan2(-r.m21(), r.m22());
            z = Math.atan2(-r.m10(), r.m00());
        } else {
            x = 0.0;
            z = Math.atan2(r.m01(), r.m11());
        }
        return new Vector3f((float) Math.toDegrees(x), (float) Math.toDegrees(y), (float) Math.toDegrees(z));
    }

    private static String vec(Vector3f v) {
        return String.format(Locale.ROOT, "(%s, %s, %s)", num(v.x), num(v.y), num(v.z));
    }

    private static String num(float f) {
        return String.valueOf(Math.round(f * 10.0F) / 10.0F + 0.0F);
    }
}
