/*
 * Applies a player's slot-toggle request on the server. The handler copies the received bytes into
 * a fresh int array and lets the server config force the flags. It then converts them back to
 * bytes and sends them to every player in the sender's level.
 */
package drarivio.weaponmaster.setup.networking.server.toggle;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ToggleSPayload {

    public static void handler(final ServerPlayNetworking.Context context, final ToggleSPacket packetdata) {

        class_3222 sender = context.player();

        if(!sender.method_51469().method_8608()){
            PlayerData data = ((IPlayerData)sender).getPlayerData();

            if(data != null && packetdata.value() != null) {
                // The array is sized maxDisplaySlotNum + 1 to match PlayerData.toggleSlots. Extra
                // incoming bytes are dropped and missing ones stay 0. For example, if
                // maxDisplaySlotNum were 4, a 7-byte packet would keep its first 5 bytes, and a
                // 2-byte packet would leave indexes 2 to 4 at 0.
                int[] slots = new int[WeaponMasterMod.maxDisplaySlotNum + 1];
                int count = Math.min(packetdata.value().length, slots.length);
                for(int i = 0; i < count; i++) {
                    slots[i] = packetdata.value()[i];
                }

                data.toggleSlots = slots;

                if(!ModConfigs.CAN_HIDE_ITEMS && ModConfigs.TOGGLE_SLOT_MODEL != null) {
                    for(int i = 0; i < ModConfigs.TOGGLE_SLOT_MODEL.length && i < data.toggleSlots.length; i++) {
                        data.toggleSlots[i] = ModConfigs.TOGGLE_SLOT_MODEL[i] ? 1 : 0;
                    }
                }

                // data.toggleSlots is the same array as slots, so the bytes built here already
                // include any config override.
                byte[] bytes = new byte[slots.length];
                for(int i = 0; i < slots.length; i++) {
                    bytes[i] = (byte) slots[i];
                }

                for (class_3222 sp : sender.method_51469().method_18456()) {
                    Networking.sendToClient(new ToggleCPacket(bytes, false, sender.method_5845()), sp);
                }
            }
        }
    }
}
