// Stand-in for Minecraft's ModelFeatureRenderer; only its CrumblingOverlay type, which model submissions name.
package net.minecraft;

public class class_11683 {
    public record class_11792(int comp_4656, class_4587.class_4665 comp_4657) {
    }
}
