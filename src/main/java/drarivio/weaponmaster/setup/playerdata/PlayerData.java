/*
 * Holds one player's display settings and slot contents as public mutable fields, which the
 * network handlers read and overwrite directly. Its arrays are sized from
 * WeaponMasterMod.maxDisplaySlotNum.
 */
package drarivio.weaponmaster.setup.playerdata;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import drarivio.weaponmaster.WeaponMasterMod;

public class PlayerData {

    public Object isloaded;
    public int[] positions = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
    public int[] rotations = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
    public int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
    /**
     * This array is one entry longer than the slot count, matching the array that ToggleSPayload
     * builds and swaps in.
     */
    public int[] toggleSlots = new int[WeaponMasterMod.maxDisplaySlotNum + 1];
    public int selectedSlot;
    public class_1799[] inventory = new class_1799[WeaponMasterMod.maxDisplaySlotNum];
    public String slotAttachments = WeaponMasterMod.defaultSlotAttachment;
    public String mover = WeaponMasterMod.defaultSlotMover;
    /**
     * The string "empty" is also the value the handlers fall back to when a received string is
     * rejected.
     */
    public String whitelist = "empty";
    public String blacklist = "empty";
    public String uniqueItemDisplay = "empty";

    public int hideTick = 200;
    public int lastMainhandHit = 1, lastOffhandHit = 1;

    /**
     * Fills each inventory entry with a new class_1799 of class_1802.field_8162, so no element is
     * null.
     */
    public PlayerData() {
        for(int i = 0; i < inventory.length; i++) {
            inventory[i] = new class_1799(class_1802.field_8162);
        }
    }

    public void tick(class_1657 player) {
    }

    public PlayerData getAllData() {
        return this;
    }
}
