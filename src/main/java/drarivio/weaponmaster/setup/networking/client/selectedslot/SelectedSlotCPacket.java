/*
 * Carries the held hotbar slot of one player from the server to the client under the id
 * weaponmaster_ydm:ss1-c. STREAM_CODEC, built from two field pairs, writes value and then uuid and
 * reads them back into a new record in that order.
 */
package drarivio.weaponmaster.setup.networking.client.selectedslot;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

/**
 * The held hotbar slot of the player whose id string is uuid.
 */
public record SelectedSlotCPacket(int value, String uuid) implements class_8710 {
    public static final class_8710.class_9154<SelectedSlotCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "ss1-c"));

    public static final class_9139<ByteBuf, SelectedSlotCPacket> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_49675, SelectedSlotCPacket::value,
            class_9135.field_48554, SelectedSlotCPacket::uuid,
            SelectedSlotCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
