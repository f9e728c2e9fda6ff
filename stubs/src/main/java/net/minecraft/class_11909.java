// Stand-in for Minecraft's MouseButtonEvent: the pointer's GUI position and the button (button stands for
// Minecraft's MouseButtonInfo, read through method_74245).
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) {

    public int method_74245() {
        return button;
    }
}
