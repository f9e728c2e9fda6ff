/*
 * Handler that, when the packet's uuid matches a player, fills that player's PlayerData from the
 * static settings in ClientInit and ModConfigs. It then passes each non-null setting to
 * Networking.sendToServer in its own packet and sets WeaponMasterMod.isMultiplayer. The PlayerData
 * writes and the packets read the same static fields, so both reflect the client's state at the
 * moment the request arrives. Nothing happens if no player matches or getPlayerData() returns
 * null.
 */
package drarivio.weaponmaster.setup.networking.client.requestdatafromclient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.blacklist.BlacklistSPacket;
import drarivio.weaponmaster.setup.networking.server.positions.PositionsSPacket;
import drarivio.weaponmaster.setup.networking.server.rotations.RotationsSPacket;
import drarivio.weaponmaster.setup.networking.server.scale.ScaleSPacket;
import drarivio.weaponmaster.setup.networking.server.slotattachment.SlotAttachmentSPacket;
import drarivio.weaponmaster.setup.networking.server.slotmover.SlotMoverSPacket;
import drarivio.weaponmaster.setup.networking.server.toggle.ToggleSPacket;
import drarivio.weaponmaster.setup.networking.server.uniqueitemsettings.UniqueItemSettingsSPacket;
import drarivio.weaponmaster.setup.networking.server.whitelist.WhitelistSPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class RequestDataFromClientCPayload {

    @Environment(EnvType.CLIENT)
    public static void handler(ClientPlayNetworking.Context context, RequestDataFromClientCPacket packetdata) {
        for (class_1657 target : class_310.method_1551().field_1687.method_18456()) {
            if (target.method_5845().equals(packetdata.uuid())) {
                PlayerData data = ((IPlayerData) target).getPlayerData();
                if (data != null) {
                    // These assignments copy references, so data.positions ends up the same array
                    // as ClientInit.slotPositions. A null static field is copied as null, whereas
                    // the sends below skip nulls.
                    data.positions = ClientInit.slotPositions;
                    data.rotations = ClientInit.slotRotations;
                    data.scale = ClientInit.scale;
                    // Unlike its neighbours, toggleSlots is a converted value, read from
                    // ModConfigs through ModUtils.booleanToInt.
                    data.toggleSlots = ModUtils.booleanToInt(ModConfigs.TOGGLE_SLOT_MODEL);
                    // selectedSlot comes from the target's own inventory via
                    // method_31548().method_67532(), not from stored settings.
                    data.selectedSlot = target.method_31548().method_67532();
                    data.slotAttachments = ClientInit.slotAttachment;
                    data.mover = ClientInit.slotMover;
                    data.uniqueItemDisplay = ClientInit.uniqueItemDisplay;
                    data.whitelist = ClientInit.whitelist;
                    data.blacklist = ClientInit.blacklist;
                    data.hideTick = ClientInit.hideTick;

                    // send the local settings back to the server
                    if (ClientInit.slotPositions != null) {
                        // Each send has its own null check, so a null setting sends no packet
                        // while the others still go out, in the order written below.
                        Networking.sendToServer(new PositionsSPacket(ModUtils.intToString(ClientInit.slotPositions)));
                    }
                    if (ClientInit.slotRotations != null) {
                        Networking.sendToServer(new RotationsSPacket(ModUtils.intToString(ClientInit.slotRotations)));
                    }
                    if (ClientInit.scale != null) {
                        // Scale goes through ModUtils.intToByte, while slotAttachment, slotMover,
                        // blacklist, whitelist and uniqueItemDisplay are passed to their packets
                        // as they are.
                        Networking.sendToServer(new ScaleSPacket(ModUtils.intToByte(ClientInit.scale)));
                    }
                    if (ModConfigs.TOGGLE_SLOT_MODEL != null) {
                        byte[] toggleSlots = ModUtils.booleanToByte(ModConfigs.TOGGLE_SLOT_MODEL);
                        Networking.sendToServer(new ToggleSPacket(toggleSlots));
                    }
                    if (ClientInit.slotAttachment != null) {
                        Networking.sendToServer(new SlotAttachmentSPacket(ClientInit.slotAttachment));
                    }
                    if (ClientInit.slotMover != null) {
                        Networking.sendToServer(new SlotMoverSPacket(ClientInit.slotMover));
                    }
                    if (ClientInit.blacklist != null) {
                        Networking.sendToServer(new BlacklistSPacket(ClientInit.blacklist));
                    }
                    if (ClientInit.whitelist != null) {
                        Networking.sendToServer(new WhitelistSPacket(ClientInit.whitelist));
                    }
                    if (ClientInit.uniqueItemDisplay != null) {
                        Networking.sendToServer(new UniqueItemSettingsSPacket(ClientInit.uniqueItemDisplay));
                    }
                    // This runs after the sends and again on every matching request, and nothing
                    // here sets it back to false.
                    WeaponMasterMod.isMultiplayer = true;
                }
            }
        }
    }

}
