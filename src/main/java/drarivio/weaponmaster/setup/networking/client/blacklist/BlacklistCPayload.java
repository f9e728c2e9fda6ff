/*
 * Handler that writes a received blacklist string into the PlayerData of the player whose uuid
 * matches. For the local player, and only when setconfig is set, it also copies that value into
 * ModConfigs.blacklist and ClientInit.blacklist.
 */
package drarivio.weaponmaster.setup.networking.client.blacklist;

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

public class BlacklistCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, BlacklistCPacket packetdata) {
        // Scans every player in the list from field_1687.method_18456() and updates each one whose
        // method_5845() equals the packet's uuid, so an unmatched uuid changes nothing.
        for (class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                // A null getPlayerData() skips that player entirely, including the config copy.
                if (data != null) {
                    // "empty" marks a blacklist with no entries
                    if (ModUtils.stringExist(packetdata.value())) {
                        data.blacklist = packetdata.value();
                    } else {
                        data.blacklist = "empty";
                    }
                    // The config copy runs after data.blacklist is set, so it receives the
                    // normalized value, for example "empty" when ModUtils.stringExist rejected the
                    // packet value. It runs only when target is the same object as field_1724.
                    if (target == class_310.method_1551().field_1724 && packetdata.setconfig()) {
                        try {
                            ModConfigs.blacklist = data.blacklist;
                            ClientInit.blacklist = data.blacklist;
                        } catch (Exception e) {}
                    }
                }
            }
        }
    }

}
