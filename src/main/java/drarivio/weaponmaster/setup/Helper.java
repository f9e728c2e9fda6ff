/*
 * Copies the client's slot positions, rotations, scales, attachment string and mover string from
 * ClientInit into the static fields of ModConfigs.
 */
package drarivio.weaponmaster.setup;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.config.ModConfigs;

public class Helper {

    /**
     * Stores the client's current settings into ModConfigs, so that changeConfig() writes them.
     */
    public static void setData(){
        // Each display slot has an x, y and z, so 13 slots give 39 entries; they are written into
        // ModConfigs' existing arrays, not shared with ClientInit.
        for(int i = 0; i < WeaponMasterMod.maxDisplaySlotNum*3; i++){
            ModConfigs.positions[i] = ClientInit.slotPositions[i];
            ModConfigs.rotations[i] = ClientInit.slotRotations[i];
        }
        for(int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) ModConfigs.scale[i] = ClientInit.scale[i];
        ModConfigs.slot_attachment = ClientInit.slotAttachment;
        ModConfigs.slotMover = ClientInit.slotMover;
    }
}
