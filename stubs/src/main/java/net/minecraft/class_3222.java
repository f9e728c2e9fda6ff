// Stand-in for Minecraft's ServerPlayer.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;

    public class_3222(MinecraftServer server, class_3218 level, GameProfile profile) {
        super(level, profile);
        this.server = server;
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    /** Takes over the old player's state; the inventory is kept when the player was alive or keeps it. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        if (alive) method_31548().method_7377(oldPlayer.method_31548());
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
