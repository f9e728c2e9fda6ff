/*
 * Record payload carrying an item id and an inventory slot index, named "is1-s" in the
 * "weaponmaster_ydm" namespace. STREAM_CODEC writes itemID and then slot, both with field_49675,
 * and method_56435 rebuilds the record from them in that order.
 */
package drarivio.weaponmaster.setup.networking.server.itemstack;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ItemStackSPacket(int itemID, int slot) implements class_8710{
	public static final class_8710.class_9154<ItemStackSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "is1-s"));
	public static final class_9139<ByteBuf, ItemStackSPacket> STREAM_CODEC = class_9139.method_56435(
            class_9135.field_49675, ItemStackSPacket::itemID,
            class_9135.field_49675, ItemStackSPacket::slot,
			ItemStackSPacket::new
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
	    return TYPE;
	}
	
}
