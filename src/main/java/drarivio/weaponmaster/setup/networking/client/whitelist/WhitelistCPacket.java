/*
 * Server-to-client payload carrying a whitelist string, a setconfig flag and the target player's
 * id string.
 */
package drarivio.weaponmaster.setup.networking.client.whitelist;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record WhitelistCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    /**
     * Receiver registers this payload with PayloadTypeRegistry under this identifier, paired with
     * STREAM_CODEC.
     */
    public static final class_8710.class_9154<WhitelistCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "wl1-c"));
    /**
     * Both strings use the same string codec with the boolean between them, so the wire order
     * value, setconfig, uuid is fixed.
     */
    public static final class_9139<ByteBuf, WhitelistCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, WhitelistCPacket::value,
            class_9135.field_48547, WhitelistCPacket::setconfig,
            class_9135.field_48554, WhitelistCPacket::uuid,
            WhitelistCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
