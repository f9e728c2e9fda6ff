/*
 * Server-to-client payload holding a byte array of toggle slot values, a setconfig flag and a
 * player id string.
 */
package drarivio.weaponmaster.setup.networking.client.toggle;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ToggleCPacket(byte[] value, boolean setconfig, String uuid) implements class_8710 {
    /**
     * Receiver registers this payload under this identifier, and both ends must know the same TYPE
     * and codec.
     */
    public static final class_8710.class_9154<ToggleCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "tgl1-c"));
    /**
     * Encodes value, setconfig and uuid in this order, then decodes them back through the
     * canonical constructor in that same order.
     */
    public static final class_9139<ByteBuf, ToggleCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48987, ToggleCPacket::value,
            class_9135.field_48547, ToggleCPacket::setconfig,
            class_9135.field_48554, ToggleCPacket::uuid,
            ToggleCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
