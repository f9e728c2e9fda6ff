/*
 * Applies a received attachment string on the client. The listed player whose id string equals
 * uuid stores it whole in PlayerData.slotAttachments. For the local player with setconfig true, it
 * also becomes ModConfigs.slot_attachment and ClientInit.slotAttachment. No parsing happens here.
 */
package drarivio.weaponmaster.setup.networking.client.slotattachment;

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

public class SlotAttachmentCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, SlotAttachmentCPacket packetdata) {
        // The loop runs on after a match, so every listed player with that id string is updated.
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                // A missing or empty value leaves the stored attachment unchanged.
                if (data != null && ModUtils.stringExist(packetdata.value())) {
                    data.slotAttachments = packetdata.value();
                    // Only the local player's own data may overwrite the client config.
                    if (target == class_310.method_1551().field_1724 && packetdata.setconfig()) {
                        // Config and ClientInit take the same string as the player's data, so the
                        // order of these two writes makes no difference.
                        ModConfigs.slot_attachment = data.slotAttachments;
                        ClientInit.slotAttachment = data.slotAttachments;
                    }
                }
            }
        }
    }
}
