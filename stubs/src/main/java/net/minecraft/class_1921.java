// Stand-in for Minecraft's RenderType: a named way of drawing, here with the texture it draws.
package net.minecraft;

public class class_1921 {
    private final String name;
    private final class_2960 texture;

    public class_1921(String name, class_2960 texture) {
        this.name = name;
        this.texture = texture;
    }

    @Override
    public String toString() {
        return name + "(" + texture + ")";
    }
}
