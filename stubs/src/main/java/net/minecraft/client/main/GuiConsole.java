// Stand-in for Minecraft: the console's mouse and keyboard, which act as a player's would (a GLFW stand-in
// feeding the keyboard handler and the open screen), and its view of the open screen as text or a PNG.
package net.minecraft.client.main;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1113;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_8021;

/**
 * key KEY: press and release a key: a letter or digit, ENTER, BACKSPACE, DELETE, ESCAPE, TAB, SPACE, LEFT, RIGHT,
 * UP, DOWN, LSHIFT, LCTRL, or a GLFW key code; "ctrl+", "shift+" and "alt+" hold a modifier around it.
 * type TEXT: each character as a key press, the typed character and the key's release.
 * click X Y: move the pointer there and press the left button; it stays held until release X Y (or the next
 * click, which first releases it where it is); drag X Y moves the pointer with it held.
 * scroll DY [shift]: turn the wheel where the pointer is, optionally with shift held.
 * screen: print the open screen's title, the texts, items and entities it draws, and its visible widgets
 * (the texts each one draws, and its state). shot FILE: save the frame as a PNG. Both draw two frames first, so
 * that what a screen changes while drawing (say, a widget's visibility) shows in the frame they report.
 * Each input command prints the sounds it played. A frame is drawn before and after each input, as the game
 * draws frames between inputs.
 */
public final class GuiConsole {
    private static final int SHIFT = 340, CTRL = 341, ALT = 342;
    private static int mouseX;
    private static int mouseY;
    private static boolean held;
    private static class_332 frame;

    private GuiConsole() {
    }

    public static boolean handle(String[] words, PrintStream out) {
        class_310 client = class_310.method_1551();
        int sounds = client.method_1483().played.size();
        try {
            switch (words[0]) {
                case "key" -> key(client, words[1], (char) 0);
                case "type" -> {
                    String text = String.join(" ", List.of(words).subList(1, words.length));
                    for (char c : text.toCharArray()) key(client, c == ' ' ? "SPACE" : String.valueOf(c), c);
                }
                case "click" -> {
                    if (held) release(client);
                    move(client, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    held = true;
                    if (screen(client) != null) screen(client).method_25402(new class_11909(mouseX, mouseY, 0), false);
                }
                case "drag" -> {
                    if (!held) throw new IllegalStateException("no button held: click first");
                    move(client, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                }
                case "release" -> {
                    if (!held) throw new IllegalStateException("no button held: click first");
                    move(client, Integer.parseInt(words[1]), Integer.parseInt(words[2]));
                    release(client);
                }
                case "scroll" -> {
                    boolean shift = words.length > 2 && words[2].equals("shift");
                    if (shift) press(client, SHIFT, 0);
                    if (screen(client) != null) screen(client).method_25401(mouseX, mouseY, 0, Double.parseDouble(words[1]));
                    if (shift) up(client, SHIFT, 0);
                }
                case "screen" -> print(client, out);
                case "shot" -> {
                    if (screen(client) == null) throw new IllegalStateException("no screen open");
                    File file = new File(words[1]);
                    frame(client);
                    ImageIO.write(frame(client).image, "png", file);
                    out.println("saved " + file + " " + frame.image.getWidth() + "x" + frame.image.getHeight());
                }
                default -> {
                    return false;
                }
            }
            if (!words[0].equals("screen") && !words[0].equals("shot")) frame(client);
        } catch (RuntimeException | java.io.IOException e) {
            out.println("error: " + e);
            for (StackTraceElement line : e.getStackTrace()) if (line.getClassName().startsWith("drarivio")) out.println("  at " + line);
        }
        List<class_1113> played = client.method_1483().played;
        for (class_1113 sound : played.subList(sounds, played.size())) out.println("sound " + sound);
        return true;
    }

    private static class_437 screen(class_310 client) {
        return client.field_1755;
    }

    /** Draws a frame of the open screen, where the pointer is, as the game does between inputs. */
    private static class_332 frame(class_310 client) {
        class_437 screen = screen(client);
        if (screen == null) return frame = null;
        frame = new class_332(screen.field_22789, screen.field_22790);
        screen.method_25420(frame, mouseX, mouseY, 1.0F);
        screen.method_25394(frame, mouseX, mouseY, 1.0F);
        return frame;
    }

    private static void key(class_310 client, String name, char typed) {
        int modifiers = 0;
        List<Integer> mods = new ArrayList<>();
        for (String[] mod = name.split("\\+", 2); mod.length == 2 && name.length() > 1; mod = name.split("\\+", 2)) {
            int key = switch (mod[0].toLowerCase(Locale.ROOT)) {
                case "shift" -> SHIFT;
                case "ctrl" -> CTRL;
                case "alt" -> ALT;
                default -> throw new IllegalArgumentException("unknown modifier " + mod[0]);
            };
            modifiers |= key == SHIFT ? 1 : key == CTRL ? 2 : 4;
            press(client, key, modifiers);
            mods.add(0, key);
            name = mod[1];
        }
        frame(client);
        int key = code(name);
        press(client, key, modifiers);
        if (typed != 0 && screen(client) != null) screen(client).method_25400(new class_11905(typed, modifiers));
        up(client, key, modifiers);
        for (int modifier : mods) up(client, modifier, modifiers);
    }

    private static void press(class_310 client, int key, int modifiers) {
        client.method_22683().setKeyDown(key, true);
        client.field_1774.method_1466(client.method_22683().method_4490(), 1, new class_11908(key, 0, modifiers));
    }

    private static void up(class_310 client, int key, int modifiers) {
        client.method_22683().setKeyDown(key, false);
        client.field_1774.method_1466(client.method_22683().method_4490(), 0, new class_11908(key, 0, modifiers));
    }

    /** GLFW's key code: letters and digits are their upper-case ASCII codes, as are its punctuation keys. */
    private static int code(String name) {
        return switch (name.toUpperCase(Locale.ROOT)) {
            case "SPACE" -> 32;
            case "ESCAPE", "ESC" -> 256;
            case "ENTER" -> 257;
            case "TAB" -> 258;
            case "BACKSPACE" -> 259;
            case "DELETE" -> 261;
            case "RIGHT" -> 262;
            case "LEFT" -> 263;
            case "DOWN" -> 264;
            case "UP" -> 265;
            case "LSHIFT" -> SHIFT;
            case "LCTRL" -> CTRL;
            default -> {
                String key = name.toUpperCase(Locale.ROOT);
                if (key.length() == 1 && "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789',-./;=[\\]`".indexOf(key.charAt(0)) >= 0) yield key.charAt(0);
                if (key.matches("\\d+")) yield Integer.parseInt(key);
                yield -1;
            }
        };
    }

    /** Moves the pointer; with the left button held the screen also gets the drag. */
    private static void move(class_310 client, int x, int y) {
        frame(client);
        int dx = x - mouseX, dy = y - mouseY;
        mouseX = x;
        mouseY = y;
        class_437 screen = screen(client);
        if (screen == null) return;
        screen.method_16014(x, y);
        if (held && (dx != 0 || dy != 0)) screen.method_25403(new class_11909(x, y, 0), dx, dy);
    }

    private static void release(class_310 client) {
        held = false;
        frame(client);
        if (screen(client) != null) screen(client).method_25406(new class_11909(mouseX, mouseY, 0));
    }

    private static void print(class_310 client, PrintStream out) {
        class_437 screen = screen(client);
        if (screen == null) {
            out.println("no screen");
            return;
        }
        frame(client);
        frame(client);
        out.println("screen " + screen.getClass().getSimpleName() + " \"" + screen.method_25440().getString() + "\"");
        for (class_332.Draw draw : frame.draws) {
            if (draw.owner() == null && !draw.kind().equals("fill") && !draw.kind().equals("gradient") && !draw.kind().equals("texture")) {
                out.println("  " + draw.line());
            }
        }
        for (class_364 child : screen.method_25396()) {
            String state = state(child);
            if (state == null) continue;
            StringBuilder line = new StringBuilder("  widget " + child.getClass().getSimpleName());
            if (child instanceof class_8021 w) line.append(' ').append(w.method_48202());
            for (class_332.Draw draw : frame.draws) if (draw.owner() == child && draw.kind().equals("text")) line.append(" \"").append(draw.what()).append('"');
            out.println(line + state);
        }
    }

    /** The widget's public state fields: flags that are on, and numbers; null for a hidden widget. */
    private static String state(Object widget) {
        StringBuilder state = new StringBuilder();
        for (Field field : widget.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                if (field.getType() == boolean.class) {
                    boolean on = field.getBoolean(widget);
                    if (field.getName().equals("visible") && !on) return null;
                    if (field.getName().equals("active")) { if (!on) state.append(" inactive"); }
                    else if (on && !field.getName().equals("visible")) state.append(' ').append(field.getName());
                } else if (field.getType() == double.class) {
                    state.append(String.format(Locale.ROOT, " %s=%.4f", field.getName(), field.getDouble(widget)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return state.toString();
    }
}
