/*
 * Applies a slot attachment update from a player. The string is stored on the sender's PlayerData,
 * or replaced by ModConfigs.slot_attachment when CAN_CHANGE_ATTACHMENT is false. The stored value
 * is then sent to every player in the sender's world with the sender's UUID.
 */
package drarivio.weaponmaster.setup.networking.server.slotattachment;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class SlotAttachmentSPayload {

    // Handle the packet
    public static void handler(ServerPlayNetworking.Context context, SlotAttachmentSPacket packetdata) {
        final class_3222 sender = context.player();

        if (!sender.method_51469().method_8608()) {
            PlayerData data = ((IPlayerData) sender).getPlayerData();

            // A value that stringExist rejects leaves the stored attachments unchanged and sends
            // nothing.
            if (data != null && ModUtils.stringExist(packetdata.value())) {

                data.slotAttachments = packetdata.value();
                // Unlike rotations and scale, this override replaces the whole string instead of
                // merging position by position. If the config string fails stringExist, the
                // client's value stands even while changes are locked.
                if (!ModConfigs.CAN_CHANGE_ATTACHMENT && ModUtils.stringExist(ModConfigs.slot_attachment)) {
                    data.slotAttachments = ModConfigs.slot_attachment;
                }

                // Send slot attachment changes to all players
                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new SlotAttachmentCPacket(data.slotAttachments, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
