// Stand-in for Minecraft's CrossbowItem: it shoots arrows, and a firework rocket too when one is held in a hand.
package net.minecraft;

import java.util.function.Predicate;

public class class_1764 extends class_1811 {
    @Override
    public Predicate<class_1799> method_19268() {
        return ARROW_ONLY;
    }

    @Override
    public Predicate<class_1799> method_20310() {
        return ARROW_ONLY.or(stack -> stack.method_7909() == class_1802.field_8639);
    }
}
