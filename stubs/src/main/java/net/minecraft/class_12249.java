// Stand-in for Minecraft's RenderTypes: render type factories.
package net.minecraft;

public class class_12249 {
    /** The entity cutout (no cull) render type for a texture. */
    public static class_1921 method_75990(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }
}
