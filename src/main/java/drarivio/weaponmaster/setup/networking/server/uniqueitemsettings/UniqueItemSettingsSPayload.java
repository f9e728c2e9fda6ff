/*
 * Applies a player's unique-item display setting on the server. The handler stores the received
 * string in the sender's PlayerData and lets the server config replace it. It then sends the final
 * value to every player in the sender's level.
 */
package drarivio.weaponmaster.setup.networking.server.uniqueitemsettings;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class UniqueItemSettingsSPayload {

    public static void handler(final ServerPlayNetworking.Context context, final UniqueItemSettingsSPacket packetdata) {

        class_3222 sender = context.player();

        if(!sender.method_51469().method_8608()){
            PlayerData data = ((IPlayerData)sender).getPlayerData();

            if(data != null) {
                // Unlike the slot-mover handler, a rejected string is not ignored. It resets the
                // setting to "empty", the value PlayerData starts with, and that value is still
                // sent out.
                if(ModUtils.stringExist(packetdata.value())) {
                    data.uniqueItemDisplay = packetdata.value();
                }
                else {
                    data.uniqueItemDisplay = "empty";
                }

                // The config value applies only when players may not change this setting and the
                // config string passes stringExist.
                if(!ModConfigs.CAN_CHANGE_UNIQUE_ITEM_SETTINGS && ModUtils.stringExist(ModConfigs.uniqueItemDisplay)) {
                    data.uniqueItemDisplay = ModConfigs.uniqueItemDisplay;
                }

                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new UniqueItemSettingsCPacket(data.uniqueItemDisplay, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
