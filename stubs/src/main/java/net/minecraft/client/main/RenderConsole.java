// Stand-in console command for rendering (not part of Minecraft): `render` renders every player the client sees
// and prints what the render layers submitted, each with its pose.
package net.minecraft.client.main;

import java.io.PrintStream;

import net.minecraft.class_10017;
import net.minecraft.class_11661;
import net.minecraft.class_12075;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_897;

/**
 * Handles only the render command: outside a world it prints a notice, otherwise each player's
 * renderer fills a fresh storage whose submitted lines print under that player.
 */
public final class RenderConsole {
    private RenderConsole() {
    }

    public static boolean handle(String[] words, PrintStream out) {
        if (!words[0].equals("render")) return false;
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            out.println("render: not in a world");
            return true;
        }
        for (class_742 player : client.field_1687.method_18456()) {
            class_11661 storage = new class_11661();
            submit(client.method_1561().method_3953(player), player, storage);
            out.println("player " + player.method_7334().name() + (player == client.field_1724 ? " (local)" : " (remote)") + ":");
            for (String line : storage.submitted) out.println("  " + line);
        }
        return true;
    }

    private static <S extends class_10017> void submit(class_897<? super class_742, S> renderer, class_742 player, class_11661 storage) {
        S state = renderer.method_62425(player, 1.0F);
        renderer.method_3936(state, new class_4587(), storage, new class_12075());
    }
}
