/*
 * Handler that builds a new item stack from the packet's item id and stores it in one slot of the
 * inventory array of the player whose uuid matches.
 */
package drarivio.weaponmaster.setup.networking.client.itemstack;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ItemStackCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, ItemStackCPacket packetdata) {
        for (class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                class_1799 value = new class_1799(class_1792.method_7875(packetdata.itemID()));
                int slot = packetdata.slot();
                // The slot must lie in 0..inventory.length-1. For example, with a 9-entry array,
                // slot 9 or -1 is dropped silently instead of throwing, and a null PlayerData or
                // inventory is skipped the same way.
                if (data != null && value != null && data.inventory != null
                        && slot >= 0 && slot < data.inventory.length) {
                    data.inventory[slot] = value;
                }
            }
        }
    }

}
