// Stand-in for Minecraft's EntityRenderer: extracts a render state from an entity, then submits it.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected float shadowRadius;

    /**
     * The context is ignored; the game's renderer takes its dispatcher from it.
     */
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S method_55269();

    public final S method_62425(T entity, float partialTick) {
        S state = method_55269();
        method_62354(entity, state, partialTick);
        return state;
    }

    public void method_62354(T entity, S state, float partialTick) {
    }

    public void method_3936(S state, class_4587 poseStack, class_11659 collector, class_12075 camera) {
    }

    protected float method_55831(class_10017 state) {
        return shadowRadius;
    }
}
