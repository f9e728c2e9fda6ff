// Stand-in for Minecraft's Player: profile, inventory and abilities; hands and armour live in the inventory.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_11890 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661();
    private final class_1656 abilities = new class_1656();

    public class_1657(class_1937 level, GameProfile profile) {
        super(class_1299.field_6097, level);
        this.profile = profile;
        this.uuid = profile.id();
    }

    @Override
    public void method_5773() {
        // Ticking does nothing beyond the entity's own tick here, unlike Minecraft's Player.tick,
        // which also updates things such as item cooldowns.
        super.method_5773();
    }

    public GameProfile method_7334() {
        return profile;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1656 method_31549() {
        return abilities;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(slotIndex(slot));
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        inventory.method_5447(slotIndex(slot), stack);
    }

    private int slotIndex(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> inventory.method_67532();
            case field_6171 -> class_1661.OFFHAND;
            default -> 36 + slot.ordinal() - 2;
        };
    }

    @Override
    public String toString() {
        return profile.name();
    }
}
