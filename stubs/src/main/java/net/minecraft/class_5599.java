// Stand-in for Minecraft's EntityModelSet: bakes a model layer's definition into a ModelPart tree.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_5599 {
    /** Stand-in: the layer definitions the game knows, the player's and those added through Fabric's registry. */
    public static final Map<class_5601, Supplier<class_5607>> ROOTS = new HashMap<>(Map.of(
            class_5602.field_27577, () -> class_5607.method_32110(class_591.method_32039(new class_5605(0.0F), false), 64, 64),
            class_5602.field_27581, () -> class_5607.method_32110(class_591.method_32039(new class_5605(0.0F), true), 64, 64)));

    public class_630 method_32072(class_5601 layer) {
        Supplier<class_5607> definition = ROOTS.get(layer);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + layer);
        return definition.get().method_32109();
    }
}
