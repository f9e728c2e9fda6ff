/*
 * Applies a received scale packet on the client. Each listed player whose id string equals uuid
 * gets the values, widened to ints, in its PlayerData. Only when that player is the local one and
 * setconfig is true are they also written into ModConfigs.scale and ClientInit.scale. A null array
 * or a player without PlayerData is skipped.
 */
package drarivio.weaponmaster.setup.networking.client.scale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ScaleCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, ScaleCPacket packetdata) {
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null && packetdata.value() != null) {
                    int[] value = new int[packetdata.value().length];
                    for(int i = 0; i < packetdata.value().length; i++) {
                        // Each byte is widened with its sign, so a sent byte of -5 stays -5, and
                        // every stored value lies in -128..127.
                        value[i] = packetdata.value()[i];
                    }
                    data.scale = value;
                    // Only the local player's own data may overwrite the client config.
                    if (target == class_310.method_1551().field_1724 && packetdata.setconfig()) {
                        for(int i = 0; i < data.scale.length; i++) {
                            try {
                                ModConfigs.scale[i] = data.scale[i];
                            } catch (Exception e) {
                            }
                        }
                        // ClientInit.scale and data.scale end up as the same array, so a later
                        // write to one is seen through the other.
                        ClientInit.scale = data.scale;
                    }
                }
            }
        }
    }
}
