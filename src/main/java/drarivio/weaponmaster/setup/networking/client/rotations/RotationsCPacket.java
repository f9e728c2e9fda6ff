/*
 * Carries one player's rotation list as text, a flag for whether to keep it in the settings, and
 * that player's id string; RotationsCPayload.handler unpacks it on the client.
 */
package drarivio.weaponmaster.setup.networking.client.rotations;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RotationsCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    /**
     * Payload id weaponmaster_ydm:rot1-c, which both sides must register for the packet to be
     * recognised.
     */
    public static final class_8710.class_9154<RotationsCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "rot1-c"));

    /**
     * The wire order is value, setconfig, then uuid, and decoding reads them back in that same
     * order.
     */
    public static final class_9139<ByteBuf, RotationsCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, RotationsCPacket::value,
            class_9135.field_48547, RotationsCPacket::setconfig,
            class_9135.field_48554, RotationsCPacket::uuid,
            RotationsCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
