// Stand-in for Minecraft's integrated server: one level, its player list and a task queue.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_4093;

public class MinecraftServer extends class_4093<Runnable> {
    private final class_3218 level = new class_3218();
    private final class_3324 playerList = new class_3324(this);
    /** The player whose client is this game's client; every other player has no client. */
    public UUID localPlayer;

    public MinecraftServer() {
        super("Server");
    }

    public class_3218 method_30002() {
        return level;
    }

    public class_3324 method_3760() {
        return playerList;
    }

    public void tick() {
        runAllTasks();
        for (class_3222 player : new ArrayList<>(level.method_18456())) player.method_5773();
    }
}
