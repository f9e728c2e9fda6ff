// Stand-in for Minecraft's GuiGraphics (DrawContext). Each draw of a frame is recorded (what, where, and the
// widget that drew it, see class_437) and painted onto an image of the GUI: fills and gradients, textures
// read from the class path (missing art stays blank), text in class_327's glyphs, items and entities as
// records only. The pose's transform moves draws; a scissor clips the painting.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix3x2fStack;
import org.joml.Quaternionf;
import org.joml.Vector2f;
import org.joml.Vector3f;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_332 {
    /** One recorded draw: its kind (text, fill, gradient, texture, item, entity), what it shows, a printable
     *  line, and the widget being drawn when it was made (null for the screen's own draws). */
    public record Draw(String kind, String what, String line, Object owner) {
    }

    private static final Map<class_2960, BufferedImage> TEXTURES = new HashMap<>();

    public final List<Draw> draws = new ArrayList<>();
    public final BufferedImage image;
    Object owner;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final Deque<int[]> scissors = new ArrayDeque<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        // The image starts opaque black, whereas Minecraft draws the GUI over the rendered world.
        for (int x = 0; x < width; x++) for (int y = 0; y < height; y++) image.setRGB(x, y, 0xFF000000);
    }

    public Matrix3x2fStack method_51448() {
        return pose;
    }

    public void method_25294(int x0, int y0, int x1, int y1, int color) {
        method_25296(x0, y0, x1, y1, color, color);
    }

    public void method_25296(int x0, int y0, int x1, int y1, int top, int bottom) {
        int[] r = rect(x0, y0, x1, y1);
        for (int y = r[1]; y < r[3]; y++) {
            float t = r[3] - r[1] > 1 ? (y - r[1]) / (float) (r[3] - r[1] - 1) : 0;
            int color = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                color |= Math.round((top >>> shift & 255) * (1 - t) + (bottom >>> shift & 255) * t) << shift;
            }
            for (int x = r[0]; x < r[2]; x++) paint(x, y, color);
        }
        String what = top == bottom ? hex(top) : hex(top) + ">" + hex(bottom);
        record(top == bottom ? "fill" : "gradient", what, r[0] + "," + r[1] + "-" + r[2] + "," + r[3] + " " + what);
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        BufferedImage art = texture(texture);
        int[] r = rect(x, y, x + width, y + height);
        // A texture not found on the class path leaves the area unpainted, where Minecraft shows
        // its missing-texture pattern instead.
        if (art != null) {
            for (int i = 0; i < r[2] - r[0]; i++) {
                for (int j = 0; j < r[3] - r[1]; j++) {
                    int tx = (int) ((u + i) * art.getWidth() / textureWidth);
                    int ty = (int) ((v + j) * art.getHeight() / textureHeight);
                    if (tx < art.getWidth() && ty < art.getHeight()) paint(r[0] + i, r[1] + j, art.getRGB(tx, ty));
                }
            }
        }
        record("texture", texture.toString(), texture + " " + r[0] + "," + r[1] + " " + width + "x" + height + " uv " + (int) u + "," + (int) v);
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        // As in Minecraft since 1.21.6, text whose colour has no alpha is not drawn.
        if (color >>> 24 == 0 || text.isEmpty()) return;
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        int px = Math.round(at.x), py = Math.round(at.y);
        if (shadow) glyphs(font, text, px + 1, py + 1, color & 0xFF000000 | (color & 0xFCFCFC) >> 2);
        glyphs(font, text, px, py, color);
        record("text", text, px + "," + py + " \"" + text + "\"" + ((color & 0xFFFFFF) == 0xFFFFFF ? "" : " " + hex(color)));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(font, text.getString(), x, y, color, shadow);
    }

    public void method_27535(class_327 font, class_2561 text, int x, int y, int color) {
        method_51433(font, text.getString(), x, y, color, true);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_51433(font, text.getString(), centerX - font.method_27525(text) / 2, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        Vector2f at = pose.transformPosition(x, y, new Vector2f());
        // Items are only recorded, never painted into the image, unlike Minecraft, which renders
        // the item's model; an empty stack records nothing.
        if (!stack.method_7960()) record("item", stack.toString(), Math.round(at.x) + "," + Math.round(at.y) + " " + stack);
    }

    public void method_44379(int x0, int y0, int x1, int y1) {
        int[] r = rect(x0, y0, x1, y1);
        int[] outer = scissors.peek();
        if (outer != null) r = new int[] {Math.max(r[0], outer[0]), Math.max(r[1], outer[1]), Math.min(r[2], outer[2]), Math.min(r[3], outer[3])};
        scissors.push(r);
    }

    public void method_44380() {
        scissors.pop();
    }

    /** Records the entity render state submitted for drawing into the box x0,y0-x1,y1, with the state's angles
     *  (its public float fields). */
    public void method_70856(class_10017 state, float scale, Vector3f translation, Quaternionf rotation,
            @Nullable Quaternionf cameraRotation, int x0, int y0, int x1, int y1) {
        // The entity is only recorded with its angles and float fields and nothing is painted,
        // where Minecraft renders the entity itself.
        Vector3f angles = rotation.getEulerAnglesXYZ(new Vector3f());
        String what = state.getClass().getSimpleName();
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "%d,%d-%d,%d %s scale=%.1f rotation=%.0f,%.0f,%.0f", x0, y0, x1,
                y1, what, scale, Math.toDegrees(angles.x), Math.toDegrees(angles.y), Math.toDegrees(angles.z)));
        for (Field field : state.getClass().getFields()) {
            try {
                if (field.getType() == float.class && !Modifier.isStatic(field.getModifiers())) {
                    line.append(String.format(Locale.ROOT, " %s=%.1f", field.getName(), field.getFloat(state)));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        record("entity", what, line.toString());
    }

    private void record(String kind, String what, String where) {
        draws.add(new Draw(kind, what, kind + " " + where, owner));
    }

    /** The rectangle's corners through the pose, as left, top, right, bottom. */
    private int[] rect(int x0, int y0, int x1, int y1) {
        Vector2f a = pose.transformPosition(x0, y0, new Vector2f());
        Vector2f b = pose.transformPosition(x1, y1, new Vector2f());
        return new int[] {Math.round(Math.min(a.x, b.x)), Math.round(Math.min(a.y, b.y)), Math.round(Math.max(a.x, b.x)), Math.round(Math.max(a.y, b.y))};
    }

    /**
     * Each glyph is a fixed 5 by 8 cell stepped 6 pixels apart, not Minecraft's font with its
     * varying glyph widths.
     */
    private void glyphs(class_327 font, String text, int x, int y, int color) {
        for (int i = 0; i < text.length(); i++) {
            for (int col = 0; col < 5; col++) {
                for (int row = 0; row < 8; row++) if (font.lit(text.charAt(i), col, row)) paint(x + 6 * i + col, y + row, color);
            }
        }
    }

    /** Blends an ARGB colour over one pixel, inside the image and the scissor. */
    private void paint(int x, int y, int color) {
        int[] clip = scissors.peek();
        if (x < 0 || y < 0 || x >= image.getWidth() || y >= image.getHeight()) return;
        if (clip != null && (x < clip[0] || y < clip[1] || x >= clip[2] || y >= clip[3])) return;
        int a = color >>> 24, old = image.getRGB(x, y), out = 0xFF000000;
        for (int shift = 0; shift < 24; shift += 8) {
            out |= ((color >> shift & 255) * a + (old >> shift & 255) * (255 - a)) / 255 << shift;
        }
        image.setRGB(x, y, out);
    }

    private static BufferedImage texture(class_2960 id) {
        return TEXTURES.computeIfAbsent(id, key -> {
            // Textures come straight from the class path and are cached per id, misses included,
            // whereas Minecraft loads them through its resource manager, which resource packs can
            // override.
            try (InputStream in = class_332.class.getClassLoader().getResourceAsStream("assets/" + key.method_12836() + "/" + key.method_12832())) {
                return in == null ? null : ImageIO.read(in);
            } catch (Exception e) {
                return null;
            }
        });
    }

    private static String hex(int color) {
        return String.format("#%08x", color);
    }
}
