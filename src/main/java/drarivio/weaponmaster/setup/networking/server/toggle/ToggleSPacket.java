/*
 * Defines the serverbound message that carries a raw byte array of per-slot toggle flags, which
 * ToggleSPayload.handler copies into PlayerData; TYPE names the channel and STREAM_CODEC encodes
 * the array.
 */
package drarivio.weaponmaster.setup.networking.server.toggle;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleSPacket(byte[] value) implements class_8710 {


    public static final class_8710.class_9154<ToggleSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "tgl1-s"));

    public static final class_9139<ByteBuf, ToggleSPacket> STREAM_CODEC = class_9139.method_56434(class_9135.field_48987, ToggleSPacket::value, ToggleSPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
