/*
 * Answers a request for one player's data by finding the player in the sender's world whose UUID
 * string matches the packet. It sends all of that player's data back to the requester and then
 * sets isloaded on the target's PlayerData to a new object.
 */
package drarivio.weaponmaster.setup.networking.server.requestplayerdatafromserver;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.helper.ServerHelper;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;

public class RequestPlayerDataFromServerSPayload {

    // Handle the packet
    public static void handler(ServerPlayNetworking.Context context, RequestPlayerDataFromServerSPacket packetdata) {
        final class_3222 sender = context.player();

        if (!sender.method_51469().method_8608()) {
            for (class_1657 target : sender.method_51469().method_18456()) {
                // UUIDs are compared as strings, so the packet must hold the exact form that
                // method_5845 returns. If no player matches, nothing is sent. The loop does not
                // stop at the first match, so every matching player is handled.
                if (ModUtils.stringEquals(target.method_5845(), packetdata.uuid())) {

                    ServerHelper.sendAllDataToClient(target, sender);
                    ((IPlayerData)target).getPlayerData().isloaded = new Object();
                }
            }
        }
    }
}
