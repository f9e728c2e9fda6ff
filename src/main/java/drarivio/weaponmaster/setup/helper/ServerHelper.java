/*
 * Holds server-side helpers. One finds the stack a ranged weapon would fire. The other pushes a
 * player's stored display data to a server player, one packet per setting. That second method
 * attaches a new PlayerData to the target when none exists, so later calls reuse it. Packets go
 * out through Networking.sendToClient.
 */
package drarivio.weaponmaster.setup.helper;

import java.util.function.Predicate;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1811;
import net.minecraft.class_3222;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPacket;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPacket;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPacket;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPacket;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPacket;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPacket;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPacket;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPacket;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPacket;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPacket;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class ServerHelper {

    /**
     * Checks if player has a projectile in stack to shoot, if not returns item stack empty.
     *
     * @param pPlayer the player firing.
     * @param weaponStack the weapon's item stack.
     *
     * @return {@link class_1799}
     */
    public static class_1799 getProjectile(class_1657 pPlayer, class_1799 weaponStack) {
        // A weapon whose item is not a class_1811 never looks for ammunition and gets the empty
        // stack straight away.
        if (!(weaponStack.method_7909() instanceof class_1811)) {
            return class_1799.field_8037;
        } else {
            // First tries the weapon's method_20310 predicate through class_1811.method_18815; a
            // non-empty result wins without checking the inventory.
            Predicate<class_1799> predicate = ((class_1811)weaponStack.method_7909()).method_20310();
            class_1799 projectile = class_1811.method_18815(pPlayer, predicate);
            if(!projectile.method_7960()){
                return projectile;
            } else {
                // The fallback switches to the weapon's second predicate, method_19268, for the
                // inventory scan.
                predicate = ((class_1811)weaponStack.method_7909()).method_19268();

                // Scans slots from index 0 upward and returns the first stack that passes, so a
                // lower slot wins over a higher one.
                for(int i = 0; i < pPlayer.method_31548().method_5439(); ++i) {
                    class_1799 stack = pPlayer.method_31548().method_5438(i);
                    if (predicate.test(stack)) {
                        return stack;
                    }
                }

                // When no slot matches, the player's method_31549().field_7477 flag picks between
                // a new class_1802.field_8107 stack and the empty stack.
                return pPlayer.method_31549().field_7477 ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
            }
        }
    }

    /**
     * Send all data to client from server.
     *
     * @param target the player whose data is sent.
     * @param sp Server Player Entity.
     */
    public static void sendAllDataToClient(class_1657 target, class_3222 sp){

        // Creates and attaches an empty PlayerData on first use, so a player with no stored data
        // still gets the selected-slot packet below.
        PlayerData pda = ((IPlayerData) target).getPlayerData();
        if(pda == null){
            pda = new PlayerData();
            ((IPlayerData) target).setPlayerData(pda);
        }

        // Each optional setting is sent only when it is non-null, tagged with target.method_5845()
        // so the receiver knows whose data it is; sp may be a different player.
        if(pda.positions != null) Networking.sendToClient(new PositionsCPacket(ModUtils.intToString(pda.positions), false, target.method_5845()), sp);
        if(pda.rotations != null) Networking.sendToClient(new RotationsCPacket(ModUtils.intToString(pda.rotations), false, target.method_5845()), sp);
        if(pda.scale != null)Networking.sendToClient(new ScaleCPacket(ModUtils.intToByte(pda.scale), false, target.method_5845()), sp);
        if(pda.toggleSlots != null)Networking.sendToClient(new ToggleCPacket(ModUtils.intToByte(pda.toggleSlots), false, target.method_5845()), sp);
        // Expects pda.inventory to be non-null with at least maxDisplaySlotNum entries; each
        // filled slot i sends its item's class_1792.method_7880 id together with i.
        for(int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++){
            if(pda.inventory[i] != null)
                Networking.sendToClient(new ItemStackCPacket(class_1792.method_7880(pda.inventory[i].method_7909()), i, target.method_5845()), sp);
        }
        // Sent with no null check, because selectedSlot is a plain value passed as it stands.
        Networking.sendToClient(new SelectedSlotCPacket(pda.selectedSlot, target.method_5845()), sp);
        if(pda.slotAttachments != null)Networking.sendToClient(new SlotAttachmentCPacket(pda.slotAttachments, false, target.method_5845()), sp);
        if(pda.mover != null)Networking.sendToClient(new SlotMoverCPacket(pda.mover, false, target.method_5845()), sp);
        if(pda.blacklist != null)Networking.sendToClient(new BlacklistCPacket(pda.blacklist, false, target.method_5845()), sp);
        if(pda.whitelist != null)Networking.sendToClient(new WhitelistCPacket(pda.whitelist, false, target.method_5845()), sp);
        if(pda.uniqueItemDisplay != null)Networking.sendToClient(new UniqueItemSettingsCPacket(pda.uniqueItemDisplay, false, target.method_5845()), sp);
    }
}
