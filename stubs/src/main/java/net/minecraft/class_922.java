// Stand-in for Minecraft's LivingEntityRenderer: a model and the layers that submit extra things on it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> implements class_3883<S, M> {
    protected M field_4737;
    protected final List<class_3887<S, M>> field_4738 = new ArrayList<>();

    public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        this.field_4737 = model;
        this.shadowRadius = shadowRadius;
    }

    protected final boolean method_4046(class_3887<S, M> layer) {
        return field_4738.add(layer);
    }

    @Override
    public M method_4038() {
        return field_4737;
    }

    @Override
    public void method_3936(S state, class_4587 poseStack, class_11659 collector, class_12075 camera) {
        method_4054(state, poseStack, collector, camera);
    }

    /** Runs every layer on the pose stack as given (model space: 1/16 block a pixel, y down). */
    public void method_4054(S state, class_4587 poseStack, class_11659 collector, class_12075 camera) {
        for (class_3887<S, M> layer : field_4738) {
            if (collector instanceof class_11661 storage) storage.submitted.add("layer " + layer.getClass().getSimpleName());
            poseStack.method_22903();
            layer.method_4199(poseStack, collector, 15728880, state, 0.0F, 0.0F);
            poseStack.method_22909();
        }
    }

    protected float method_55832(class_10042 state) {
        return super.method_55831(state);
    }
}
