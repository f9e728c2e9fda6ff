// Stand-in for Minecraft's Model: a root ModelPart and the render type it draws a texture with.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class class_3879<S> {
    private final class_630 root;
    private final Function<class_2960, class_1921> renderType;

    public class_3879(class_630 root, Function<class_2960, class_1921> renderType) {
        this.root = root;
        this.renderType = renderType;
    }

    public final class_630 method_63512() {
        return root;
    }

    public final class_1921 method_23500(class_2960 texture) {
        return renderType.apply(texture);
    }

    /** Stand-in: the visible parts with cubes, as a draw of this model would show them. */
    List<String> visibleParts() {
        List<String> parts = new ArrayList<>();
        root.visibleParts(parts);
        return parts;
    }
}
