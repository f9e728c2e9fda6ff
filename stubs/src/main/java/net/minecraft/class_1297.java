// Stand-in for Minecraft's Entity: id, level, type, position and look angles.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 level;
    protected UUID uuid = UUID.randomUUID();
    public double x, y, z;
    private float yaw, pitch;

    public class_1297(class_1299<?> type, class_1937 level) {
        this.type = type;
        this.level = level;
    }

    /**
     * Does nothing here, while Minecraft's entity tick runs the base entity update.
     */
    public void method_5773() {
    }

    public String method_5845() {
        return uuid.toString();
    }

    public class_1937 method_73183() {
        return level;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public float method_17682() {
        return type.height;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }
}
