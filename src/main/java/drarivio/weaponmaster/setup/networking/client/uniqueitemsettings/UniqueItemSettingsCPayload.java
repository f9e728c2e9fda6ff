/*
 * Applies a UniqueItemSettingsCPacket on the client. It finds each entry of
 * field_1687.method_18456() whose method_5845() equals the packet's uuid and stores the display
 * string in its PlayerData. For the local entity field_1724, a true setconfig also copies that
 * string into ModConfigs and ClientInit, so both hold the same value.
 */
package drarivio.weaponmaster.setup.networking.client.uniqueitemsettings;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class UniqueItemSettingsCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, UniqueItemSettingsCPacket packetdata) {
        // Expects field_1687 to be non-null. Every matching entry is visited, not just the first.
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // A value that ModUtils.stringExist rejects is stored as the literal "empty",
                    // so neither PlayerData nor the config receives the rejected value.
                    if (ModUtils.stringExist(packetdata.value())) {
                        data.uniqueItemDisplay = packetdata.value();
                    } else {
                        data.uniqueItemDisplay = "empty";
                    }
                    if (target == class_310.method_1551().field_1724) {
                        if (packetdata.setconfig()) {
                            // Both config copies are written from data.uniqueItemDisplay, so they
                            // get the same string as the PlayerData. Any exception thrown here is
                            // discarded.
                            try {
                                ModConfigs.uniqueItemDisplay = data.uniqueItemDisplay;
                                ClientInit.uniqueItemDisplay = data.uniqueItemDisplay;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
