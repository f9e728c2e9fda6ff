// Stand-in for Minecraft's ItemModelResolver: fills an ItemStackRenderState from a stack (its item's model id).
package net.minecraft;

public class class_10442 {
    public void method_65597(class_10444 state, class_1799 stack, class_811 context, class_1309 entity) {
        state.method_65605();
        if (stack.method_7960()) return;
        state.field_55337 = context;
        state.method_70946(class_7923.field_41178.method_10221(stack.method_7909()));
    }
}
