// Stand-in for Minecraft's Items: the few items the mod and its runs use, registered in order (air is raw id 0).
package net.minecraft;

public class class_1802 {
    /**
     * Only these fifteen items are registered in this stub, unlike Minecraft's Items, which
     * registers every item of the game.
     */
    public static final class_1792 field_8162 = register("air", new class_1792());
    public static final class_1792 field_8107 = register("arrow", new class_1744());
    public static final class_1792 field_8236 = register("spectral_arrow", new class_1744());
    public static final class_1792 field_8102 = register("bow", new class_1753());
    public static final class_1792 field_8399 = register("crossbow", new class_1764());
    public static final class_1792 field_8255 = register("shield", new class_1819());
    public static final class_1792 field_8049 = register("yellow_banner", new class_1746());
    public static final class_1792 field_8371 = register("iron_sword", new class_1792());
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792());
    public static final class_1792 field_8600 = register("stick", new class_1792());
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792());
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792());
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792());
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792());
    public static final class_1792 field_8639 = register("firework_rocket", new class_1792());

    private static class_1792 register(String name, class_1792 item) {
        return class_7923.field_41178.register(name, item);
    }
}
