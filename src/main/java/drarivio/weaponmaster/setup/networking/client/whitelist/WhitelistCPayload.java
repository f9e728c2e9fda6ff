/*
 * Applies a WhitelistCPacket on the client. It stores the whitelist string in the PlayerData of
 * each entry of field_1687.method_18456() whose method_5845() equals the packet's uuid. When that
 * entry is field_1724 and setconfig is true, it also copies the string into ModConfigs and
 * ClientInit.
 */
package drarivio.weaponmaster.setup.networking.client.whitelist;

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

public class WhitelistCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, WhitelistCPacket packetdata) {
        // Walks all entries without breaking, so each entry with a duplicate id receives the
        // update. field_1687 must be non-null.
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // Values that ModUtils.stringExist rejects are replaced by the literal "empty"
                    // before anything else reads data.whitelist.
                    if (ModUtils.stringExist(packetdata.value())) {
                        data.whitelist = packetdata.value();
                    } else {
                        data.whitelist = "empty";
                    }
                    // Only the entity equal to field_1724 may change the local config, and only
                    // when setconfig is true. Other matching entities get the PlayerData update
                    // alone.
                    if (target == class_310.method_1551().field_1724) {
                        if (packetdata.setconfig()) {
                            // ModConfigs.whitelist and ClientInit.whitelist are set from the same
                            // value. Any exception is swallowed, and an assignment that already
                            // ran stays in place.
                            try {
                                ModConfigs.whitelist = data.whitelist;
                                ClientInit.whitelist = data.whitelist;
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
