package drarivio.weaponmaster.setup.networking.server.rotations;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * Carries a player's rotations to the server as one comma-separated string under
 * weaponmaster_ydm:rot1-s, which RotationsSPayload parses into integers.
 */
public record RotationsSPacket(String value) implements class_8710 {
    public static final class_8710.class_9154<RotationsSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "rot1-s"));

    public static final class_9139<ByteBuf, RotationsSPacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48554,
            RotationsSPacket::value,
            RotationsSPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
