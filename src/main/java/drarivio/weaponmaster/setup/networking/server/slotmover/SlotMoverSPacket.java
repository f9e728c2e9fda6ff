/*
 * Defines the serverbound message that carries a single slot-mover string, which
 * SlotMoverSPayload.handler stores for the sender; TYPE names the channel that both sides must
 * agree on.
 */
package drarivio.weaponmaster.setup.networking.server.slotmover;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SlotMoverSPacket(String value) implements class_8710 {


    public static final class_8710.class_9154<SlotMoverSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "sm1-s"));

    /**
     * Writes only the value string, and reads it back by passing it to the record constructor.
     */
    public static final class_9139<ByteBuf, SlotMoverSPacket> STREAM_CODEC = class_9139.method_56434(class_9135.field_48554, SlotMoverSPacket::value, SlotMoverSPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
