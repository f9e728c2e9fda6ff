/*
 * Applies a player's slot-mover request on the server. The handler stores the received string in
 * the sender's PlayerData and lets the server config replace it. It then sends the resulting value
 * to every player in the sender's level, tagged with sender.method_5845(), so each client gets the
 * same value.
 */
package drarivio.weaponmaster.setup.networking.server.slotmover;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class SlotMoverSPayload {

    public static void handler(final ServerPlayNetworking.Context context, final SlotMoverSPacket packetdata) {

        class_3222 sender = context.player();

        if(!sender.method_51469().method_8608()){
            PlayerData data = ((IPlayerData)sender).getPlayerData();

            // When ModUtils.stringExist rejects the value, the stored mover is left as it was and
            // nothing is sent.
            if(data != null && ModUtils.stringExist(packetdata.value())) {
                data.mover = packetdata.value();
                if(!ModConfigs.CAN_CHANGE_MOVERS && ModUtils.stringExist(ModConfigs.slotMover)) {
                    data.mover = ModConfigs.slotMover;
                }

                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new SlotMoverCPacket(data.mover, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
