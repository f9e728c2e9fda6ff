// Stand-in for Minecraft's ProjectileWeaponItem: which stacks it shoots, and the one held in a hand.
package net.minecraft;

import java.util.function.Predicate;

public abstract class class_1811 extends class_1792 {
    /**
     * Tests for the ArrowItem class here, whereas Minecraft tests the arrows item tag.
     */
    public static final Predicate<class_1799> ARROW_ONLY = stack -> stack.method_7909() instanceof class_1744;

    public abstract Predicate<class_1799> method_19268();

    public Predicate<class_1799> method_20310() {
        return method_19268();
    }

    public static class_1799 method_18815(class_1309 entity, Predicate<class_1799> predicate) {
        if (predicate.test(entity.method_6118(class_1304.field_6171))) return entity.method_6118(class_1304.field_6171);
        if (predicate.test(entity.method_6118(class_1304.field_6173))) return entity.method_6118(class_1304.field_6173);
        return class_1799.field_8037;
    }
}
