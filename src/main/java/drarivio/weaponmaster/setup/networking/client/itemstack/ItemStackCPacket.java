/*
 * Record carrying an item id, an inventory slot index and a player uuid string. STREAM_CODEC
 * encodes itemID and slot with class_9135.field_49675 and uuid with class_9135.field_48554, in
 * that order, and TYPE uses path "is1-c".
 */
package drarivio.weaponmaster.setup.networking.client.itemstack;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ItemStackCPacket(int itemID, int slot, String uuid) implements class_8710 {
    public static final class_8710.class_9154<ItemStackCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "is1-c"));

    public static final class_9139<ByteBuf, ItemStackCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_49675, ItemStackCPacket::itemID,
            class_9135.field_49675, ItemStackCPacket::slot,
            class_9135.field_48554, ItemStackCPacket::uuid,
            ItemStackCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
