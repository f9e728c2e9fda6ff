// Stand-in for Minecraft's Minecraft (the client): its level, local player, open screen, input, sound and
// renderers, and the task queue of the client thread.
package net.minecraft;

import java.util.ArrayList;

import net.minecraft.server.MinecraftServer;

public class class_310 extends class_4093<Runnable> {
    private static class_310 instance;

    public class_638 field_1687;
    public class_746 field_1724;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774;
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();
    private class_898 entityRenderDispatcher;
    private MinecraftServer server;

    public class_310() {
        super("Client");
        instance = this;
        field_1774 = new class_309(this);
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_898 method_1561() {
        if (entityRenderDispatcher == null) entityRenderDispatcher = new class_898();
        return entityRenderDispatcher;
    }

    // The entity model set and the item model resolver that renderers and layers use.
    private final class_5599 entityModels = new class_5599();
    private final class_10442 itemModelResolver = new class_10442();

    public class_5599 method_31974() {
        return entityModels;
    }

    public class_10442 method_65386() {
        return itemModelResolver;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public void setServer(MinecraftServer server) {
        this.server = server;
    }

    public void method_1507(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, 427, 240);
    }

    /** Leaves the world: the level and the player are gone and the given screen is shown. */
    public void method_76795(class_437 screen, boolean transferring) {
        field_1687 = null;
        field_1724 = null;
        server = null;
        method_1507(screen);
    }

    public void tick() {
        runAllTasks();
        if (field_1687 != null) for (class_742 player : new ArrayList<>(field_1687.method_18456())) player.method_5773();
    }
}
