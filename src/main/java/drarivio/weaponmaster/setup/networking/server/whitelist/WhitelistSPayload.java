/*
 * Applies a player's whitelist string on the server. The handler stores it in the sender's
 * PlayerData and lets the server config replace it. It then sends the final value to every player
 * in the sender's level.
 */
package drarivio.weaponmaster.setup.networking.server.whitelist;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class WhitelistSPayload {

    public static void handler(final ServerPlayNetworking.Context context, final WhitelistSPacket packetdata) {

        class_3222 sender = context.player();

        if(!sender.method_51469().method_8608()){
            PlayerData data = ((IPlayerData)sender).getPlayerData();

            if(data != null) {
                // A rejected string resets the whitelist to "empty", the value PlayerData starts
                // with, instead of keeping the old value.
                if(ModUtils.stringExist(packetdata.value())) {
                    data.whitelist = packetdata.value();
                }
                else {
                    data.whitelist = "empty";
                }

                // The config whitelist applies only when changes are disabled and the config
                // string passes stringExist.
                if(!ModConfigs.CAN_CHANGE_WHITELIST && ModUtils.stringExist(ModConfigs.whitelist)) {
                    data.whitelist = ModConfigs.whitelist;
                }

                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new WhitelistCPacket(data.whitelist, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
