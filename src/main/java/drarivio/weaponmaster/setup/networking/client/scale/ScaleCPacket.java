/*
 * Carries each display slot's scale for one player from the server to the client under the id
 * weaponmaster_ydm:scale1-c. STREAM_CODEC writes value, setconfig and uuid in that order and
 * builds the record from them in the same order, and method_56479 hands back TYPE.
 */
package drarivio.weaponmaster.setup.networking.client.scale;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Scale of each display slot for the player whose id string is uuid, one byte a slot.
 */
public record ScaleCPacket(byte[] value, boolean setconfig, String uuid) implements class_8710 {
    public static final class_8710.class_9154<ScaleCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "scale1-c"));

    public static final class_9139<ByteBuf, ScaleCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48987, ScaleCPacket::value,
            class_9135.field_48547, ScaleCPacket::setconfig,
            class_9135.field_48554, ScaleCPacket::uuid,
            ScaleCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
