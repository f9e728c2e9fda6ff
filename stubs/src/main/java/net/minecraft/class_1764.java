// Stand-in for Minecraft's CrossbowItem.
package net.minecraft;

import java.util.function.Predicate;

public class class_1764 extends class_1811 {
    @Override
    public Predicate<class_1799> method_19268() {
        return ARROW_ONLY;
    }
}
