/*
 * Applies a received ToggleCPacket on the client. It scans every entry of
 * field_1687.method_18456(), and for each entry whose method_5845() equals the packet's uuid it
 * copies the bytes into that entity's PlayerData.toggleSlots. When the matching entity is
 * field_1724 and setconfig is true, the values are also mirrored into ModConfigs.TOGGLE_SLOT_MODEL
 * as booleans.
 */
package drarivio.weaponmaster.setup.networking.client.toggle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ToggleCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, ToggleCPacket packetdata) {
        // Precondition: field_1687 is set. This check only runs when the JVM has assertions
        // enabled.
        assert class_310.method_1551().field_1687 != null;
        // The loop does not stop at the first match, so every entry with the same id is updated.
        for(class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // A null array leaves both toggleSlots and the config untouched.
                    if (packetdata.value() != null) {
                        // Each byte is widened to int by sign extension, e.g. bytes {1, 0, -1}
                        // become ints {1, 0, -1}. The result replaces toggleSlots with a fresh
                        // array.
                        int[] value = new int[packetdata.value().length];
                        for(int i = 0; i < packetdata.value().length; i++) {
                            value[i] = packetdata.value()[i];
                        }
                        data.toggleSlots = value;
                        if (target == class_310.method_1551().field_1724) {
                            if (packetdata.setconfig()) {
                                // Slots beyond the config array are skipped
                                for(int i = 0; i < data.toggleSlots.length; i++) {
                                    try {
                                        // Only the value 1 counts as on, and 0, -1 or 2 all give
                                        // false. So {1, 0, 2} sets entries 0 to 2 to true, false,
                                        // false.
                                        ModConfigs.TOGGLE_SLOT_MODEL[i] = data.toggleSlots[i] == 1;
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
