// Stand-in for Minecraft's BowItem.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1811 {
    @Override
    public Predicate<class_1799> method_19268() {
        return ARROW_ONLY;
    }
}
