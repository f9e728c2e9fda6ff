// Stand-in for Minecraft's ItemDisplayContext (only the context an item is drawn in that the mod uses).
package net.minecraft;

public enum class_811 {
    field_4319("fixed");

    private final String name;

    class_811(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
