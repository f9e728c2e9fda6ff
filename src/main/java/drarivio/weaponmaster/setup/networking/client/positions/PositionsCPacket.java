/*
 * Record carrying a positions string, a setconfig flag and a player uuid string. It uses the same
 * codecs and field order as BlacklistCPacket, with TYPE path "pos1-c", and
 * PositionsCPayload.handler parses its string.
 */
package drarivio.weaponmaster.setup.networking.client.positions;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record PositionsCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    public static final class_8710.class_9154<PositionsCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "pos1-c"));

    public static final class_9139<ByteBuf, PositionsCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, PositionsCPacket::value,
            class_9135.field_48547, PositionsCPacket::setconfig,
            class_9135.field_48554, PositionsCPacket::uuid,
            PositionsCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
