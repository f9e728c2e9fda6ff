/*
 * Applies a scale update from a player. The byte array is widened into ints on the sender's
 * PlayerData. When CAN_CHANGE_SCALE is false, ModConfigs.scale replaces it position by position.
 * The result is narrowed back to bytes and sent to every player in the sender's world.
 */
package drarivio.weaponmaster.setup.networking.server.scale;

import java.util.Arrays;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ScaleSPayload {

    // Handle the packet
    public static void handler(ServerPlayNetworking.Context context, ScaleSPacket packetdata) {
        final class_3222 sender = context.player();

        if (!sender.method_51469().method_8608()) {
            PlayerData data = ((IPlayerData) sender).getPlayerData();

            if (data != null && packetdata.value() != null) {
                int[] value = new int[packetdata.value().length];

                // Java bytes are signed, so a byte sent as 0xFF is stored here as -1, and each
                // stored value lies in -128 to 127.
                for (int i = 0; i < packetdata.value().length; i++) {
                    value[i] = packetdata.value()[i];
                }
                data.scale = value;
                if (!ModConfigs.CAN_CHANGE_SCALE && ModConfigs.scale != null) {
                    // Unlike the rotations handler, this reassigns value together with data.scale,
                    // so the bytes sent below include the padding and the config values. For
                    // example, client [9] with config [4,5] is sent as [4,5].
                    if (value.length < ModConfigs.scale.length) {
                        value = Arrays.copyOf(value, ModConfigs.scale.length);
                        data.scale = value;
                    }
                    for (int i = 0; i < ModConfigs.scale.length; i++) {
                        data.scale[i] = ModConfigs.scale[i];
                    }
                }
                byte[] value2 = new byte[value.length];
                // Narrowing keeps only the low eight bits, so a config value of 300 is sent as 44
                // while data.scale still holds 300.
                for (int i = 0; i < value.length; i++) {
                    value2[i] = (byte) value[i];
                }
                // Send scale changes to all players
                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new ScaleCPacket(value2, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
