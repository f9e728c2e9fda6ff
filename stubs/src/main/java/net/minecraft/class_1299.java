// Stand-in for Minecraft's EntityType: a name and a height.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    /**
     * The only type here, with a height but no width, unlike Minecraft's.
     */
    public static final class_1299<class_1657> field_6097 = new class_1299<>("player", 1.8F);

    private final String name;
    final float height;

    private class_1299(String name, float height) {
        this.name = name;
        this.height = height;
    }

    @Override
    public String toString() {
        return "entity.minecraft." + name;
    }
}
