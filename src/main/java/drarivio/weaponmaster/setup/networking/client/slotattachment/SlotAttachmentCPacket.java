package drarivio.weaponmaster.setup.networking.client.slotattachment;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The attachment string for the player whose id string is uuid. setconfig only matters when that player
 * is the local one.
 */
public record SlotAttachmentCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    public static final class_8710.class_9154<SlotAttachmentCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "sa1-c"));

    public static final class_9139<ByteBuf, SlotAttachmentCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, SlotAttachmentCPacket::value,
            class_9135.field_48547, SlotAttachmentCPacket::setconfig,
            class_9135.field_48554, SlotAttachmentCPacket::uuid,
            SlotAttachmentCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
