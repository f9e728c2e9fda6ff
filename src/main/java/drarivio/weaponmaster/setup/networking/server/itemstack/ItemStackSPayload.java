/*
 * Turns a received item id into a new class_1799 through class_1792.method_7875 and stores it at
 * the requested slot of the sender's PlayerData inventory. It then relays the same id and slot,
 * tagged with the sender's method_5845 result, to every player in the sender's world.
 */
package drarivio.weaponmaster.setup.networking.server.itemstack;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ItemStackSPayload {
	public static void handler(ServerPlayNetworking.Context context, ItemStackSPacket packetdata) {
		final class_3222 sender = context.player();
		if(!sender.method_51469().method_8608()){
				PlayerData data = ((IPlayerData) sender).getPlayerData();
				class_1799 value = new class_1799(class_1792.method_7875(packetdata.itemID()));
				// The slot must lie between 0 and inventory.length - 1. With a 9-entry inventory,
				// slot 9 or -1 is dropped without storing or sending anything.
				if (data != null && value != null && data.inventory != null
						&& packetdata.slot() >= 0 && packetdata.slot() < data.inventory.length) {
					data.inventory[packetdata.slot()] = value;
					for (final class_3222 sp : sender.method_51469().method_18456()) {
						Networking.sendToClient(new ItemStackCPacket(packetdata.itemID(), packetdata.slot(), sender.method_5845()), sp);
					}
				}
		}
	}
}
