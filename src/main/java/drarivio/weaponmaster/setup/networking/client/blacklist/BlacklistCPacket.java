/*
 * Record carrying a blacklist string, a setconfig flag and a player uuid string. Its TYPE is built
 * from namespace "weaponmaster_ydm" and path "bl1-c", and method_56479 returns it.
 * BlacklistCPayload.handler takes this record.
 */
package drarivio.weaponmaster.setup.networking.client.blacklist;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record BlacklistCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    public static final class_8710.class_9154<BlacklistCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "bl1-c"));

    /**
     * The codec pairs each field codec with its accessor in declaration order, and
     * BlacklistCPacket::new receives the decoded values in that same order, so reordering either
     * side breaks decoding.
     */
    public static final class_9139<ByteBuf, BlacklistCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, BlacklistCPacket::value,
            class_9135.field_48547, BlacklistCPacket::setconfig,
            class_9135.field_48554, BlacklistCPacket::uuid,
            BlacklistCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
