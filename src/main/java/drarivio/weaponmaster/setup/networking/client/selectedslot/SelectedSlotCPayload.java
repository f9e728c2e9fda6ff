/*
 * Stores a received held slot in the PlayerData of each listed player whose id string equals uuid.
 * There is no setconfig step and no range check, so the int is kept as sent, and a player without
 * PlayerData is skipped.
 */
package drarivio.weaponmaster.setup.networking.client.selectedslot;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class SelectedSlotCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, SelectedSlotCPacket packetdata) {
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    data.selectedSlot = packetdata.value();
                }
            }
        }
    }
}
