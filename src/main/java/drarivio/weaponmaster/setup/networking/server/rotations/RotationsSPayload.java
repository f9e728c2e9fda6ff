/*
 * Applies a rotations update from a player. The string is parsed into an int array and stored on
 * the sender's PlayerData. When CAN_CHANGE_POS_AND_ROT is false, ModConfigs.rotations overrides
 * it. The final array is then sent to every player in the sender's world as a RotationsCPacket
 * tagged with the sender's UUID.
 */
package drarivio.weaponmaster.setup.networking.server.rotations;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import java.util.Arrays;

import org.apache.commons.lang3.math.NumberUtils;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class RotationsSPayload {

    // Handle the packet
    public static void handler(ServerPlayNetworking.Context context, RotationsSPacket packetdata) {
        final class_3222 sender = context.player();

        if (!sender.method_51469().method_8608()) {
            PlayerData data = ((IPlayerData) sender).getPlayerData();

            if (data != null && packetdata.value() != null) {

                String[] entries = ModUtils.splitString(packetdata.value(), ",");
                // If splitString returns null, the update is dropped and nothing is broadcast.
                if (entries != null) {
                    int[] value = new int[entries.length];
                    for (int i = 0; i < entries.length; i++) {
                        // Entries that isCreatable rejects stay 0 and keep their position, so
                        // "10,x,30" becomes [10, 0, 30].
                        if (NumberUtils.isCreatable(entries[i])) {
                            value[i] = NumberUtils.createInteger(entries[i]);
                        }
                    }
                    data.rotations = value;
                    // While changes are locked, the config values overwrite the leading positions.
                    // A shorter client array is padded with zeros first, so client [5] with config
                    // [1,2,3] becomes [1,2,3]. A longer array keeps its tail, so client [5,6,7,8]
                    // with config [1,2] becomes [1,2,7,8].
                    if (!ModConfigs.CAN_CHANGE_POS_AND_ROT && ModConfigs.rotations != null) {
                        if (data.rotations.length < ModConfigs.rotations.length) {
                            data.rotations = Arrays.copyOf(value, ModConfigs.rotations.length);
                        }
                        for (int i = 0; i < ModConfigs.rotations.length; i++) {
                            data.rotations[i] = ModConfigs.rotations[i];
                        }
                    }

                    // Send rotations changes to all players
                    for (class_3222 sp : sender.method_51469().method_18456()) {
                        Networking.sendToClient(new RotationsCPacket(ModUtils.intToString(data.rotations), false, sender.method_5845()), sp);
                    }
                }
            }
        }
    }
}
