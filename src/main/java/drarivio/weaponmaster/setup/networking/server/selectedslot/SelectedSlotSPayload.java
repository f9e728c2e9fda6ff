/*
 * Stores the selected slot a player reports on their PlayerData and relays it to every player in
 * the sender's world as a SelectedSlotCPacket tagged with the sender's UUID.
 */
package drarivio.weaponmaster.setup.networking.server.selectedslot;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class SelectedSlotSPayload {

    // Handle the packet
    public static void handler(ServerPlayNetworking.Context context, SelectedSlotSPacket packetdata) {
        final class_3222 sender = context.player();

        if (!sender.method_51469().method_8608()) {
            PlayerData data = ((IPlayerData) sender).getPlayerData();

            if (data != null) {
                // The int is stored and relayed as received. Unlike the other setting handlers, no
                // config setting overrides it here.
                data.selectedSlot = packetdata.value();

                // Send selected slot changes to all players
                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new SelectedSlotCPacket(packetdata.value(), sender.method_5845()), sp);
                }
            }
        }
    }
}
