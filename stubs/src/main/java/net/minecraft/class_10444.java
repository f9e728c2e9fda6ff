// Stand-in for Minecraft's ItemStackRenderState: the resolved look of one item stack, which submits itself.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_10444 {
    public class_811 field_55337;
    private final List<Object> identity = new ArrayList<>();

    public void method_65605() {
        identity.clear();
        field_55337 = null;
    }

    public void method_70946(Object element) {
        identity.add(element);
    }

    public boolean method_65606() {
        return identity.isEmpty();
    }

    /**
     * Only the first identity element is recorded, and only into class_11661; Minecraft's submits
     * each layer of the item to the collector.
     */
    public void method_65604(class_4587 poseStack, class_11659 collector, int light, int overlay, int outlineColor) {
        if (!method_65606() && collector instanceof class_11661 storage) {
            storage.record("item " + identity.get(0) + " (" + field_55337 + ")", poseStack);
        }
    }
}
