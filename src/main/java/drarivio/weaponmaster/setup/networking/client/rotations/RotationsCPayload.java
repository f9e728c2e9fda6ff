/*
 * Applies a rotations packet on the client. It finds the player in the current world whose id
 * string matches, parses the comma-separated text into whole numbers and stores them as that
 * player's rotations, which HumanoidItemLayer reads three per display slot. For the local player
 * with setconfig set, the numbers also go into ModConfigs.rotations and ClientInit.slotRotations.
 */
package drarivio.weaponmaster.setup.networking.client.rotations;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.apache.commons.lang3.math.NumberUtils;

import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class RotationsCPayload {

    public static void handler(ClientPlayNetworking.Context context, RotationsCPacket packetdata) {
        for (class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            // Every player in the world is checked, so a packet for a player not loaded here
            // changes nothing.
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null && packetdata.value() != null) {
                    // comma-separated list; non-numeric entries are skipped
                    String[] entries = ModUtils.splitString(packetdata.value(), ",");
                    if (entries != null) {
                        int[] value = new int[entries.length];
                        int count = 0;
                        // Valid entries are packed from the front and skipped ones leave zeros at
                        // the end, so "10,a,20" gives [10, 20, 0] and each later value moves to an
                        // earlier slot axis.
                        for (int i = 0; i < entries.length; i++) {
                            if (NumberUtils.isCreatable(entries[i])) {
                                value[count] = NumberUtils.createInteger(entries[i]);
                                count++;
                            }
                        }
                        // The array is stored without a copy, and ClientInit.slotRotations below
                        // gets the same array.
                        data.rotations = value;
                        // Only the in-memory settings change here; ModConfigs.changeConfig is not
                        // called, so the file keeps its old text.
                        if (target == class_310.method_1551().field_1724 && packetdata.setconfig()) {
                            // Each index is copied on its own. If ModConfigs.rotations is shorter,
                            // it fills up to its own length and the extra entries are dropped.
                            for (int i = 0; i < data.rotations.length; i++) {
                                try {
                                    ModConfigs.rotations[i] = data.rotations[i];
                                } catch (Exception e) {}
                            }
                            ClientInit.slotRotations = data.rotations;
                        }
                    }
                }
            }
        }
    }

}
