/*
 * Carries a player's scale values to the server as a raw byte array under
 * weaponmaster_ydm:scale1-s, which ScaleSPayload widens into ints.
 */
package drarivio.weaponmaster.setup.networking.server.scale;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ScaleSPacket(byte[] value) implements class_8710 {
    public static final class_8710.class_9154<ScaleSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "scale1-s"));

    public static final class_9139<ByteBuf, ScaleSPacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48987,
            ScaleSPacket::value,
            ScaleSPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
