/*
 * Overwrites the requesting player's PlayerData with the server's configured settings, then
 * broadcasts that player's full display state to nearby players. Array settings are copied element
 * by element into the arrays PlayerData already holds. Each string setting replaces the stored
 * value only when ModUtils.stringExist accepts the configured string. After the update, each
 * player in the sender's world within the distance limit receives nine packets, all carrying true
 * and the sender's method_5845 result.
 */
package drarivio.weaponmaster.setup.networking.server.getserverconfigsettigns;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPacket;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPacket;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPacket;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPacket;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPacket;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPacket;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPacket;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPacket;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class GetServerConfigSettingsSPayload {
	public static void handler(ServerPlayNetworking.Context context, GetServerConfigSettingsSPacket packetdata) {
		final class_3222 sender = context.player();
		if(!sender.method_51469().method_8608()){
				PlayerData data = ((IPlayerData) sender).getPlayerData();
				if (data != null) {
					// The loop runs over the config length, so data.positions must be at least
					// that long. Entries past the config length keep their earlier values, and the
					// same rule holds for rotations, scale and toggleSlots below.
					if(ModConfigs.positions != null){
						for(int i = 0; i < ModConfigs.positions.length; i++)
							data.positions[i] = ModConfigs.positions[i];
					}
					
					if(ModConfigs.rotations != null){
						for(int i = 0; i < ModConfigs.rotations.length; i++)
							data.rotations[i] = ModConfigs.rotations[i];
					}
					
					if(ModConfigs.scale != null){
						for(int i = 0; i < ModConfigs.scale.length; i++)
							data.scale[i] = ModConfigs.scale[i];
					}
					
					// true is stored as 1 and false as 0, so toggleSlots can be packed later by
					// ModUtils.intToByte.
					if(ModConfigs.TOGGLE_SLOT_MODEL != null){
						for(int i = 0; i < ModConfigs.TOGGLE_SLOT_MODEL.length; i++)
							data.toggleSlots[i] = ModConfigs.TOGGLE_SLOT_MODEL[i] ? 1 : 0;
					}
					
					// hideTick is copied with no check, unlike every other setting here.
					data.hideTick = ModConfigs.hideTick;
					
					// For each string setting, the player's current value stays in place whenever
					// the config entry fails ModUtils.stringExist.
					if(ModUtils.stringExist(ModConfigs.slot_attachment)){
						data.slotAttachments = ModConfigs.slot_attachment;
					}
					
					if(ModUtils.stringExist(ModConfigs.slotMover)){
						data.mover = ModConfigs.slotMover;
					}
					
					if(ModUtils.stringExist(ModConfigs.blacklist)){
						data.blacklist = ModConfigs.blacklist;
					}
					
					if(ModUtils.stringExist(ModConfigs.whitelist)){
						data.whitelist = ModConfigs.whitelist;
					}
					
					if(ModUtils.stringExist(ModConfigs.uniqueItemDisplay)){
						data.uniqueItemDisplay = ModConfigs.uniqueItemDisplay;
					}
					
					for (final class_3222 sp : sender.method_51469().method_18456()) {
						// squared distance to the sender
						if(sp.method_5858(sender) < 4000){
							// Positions and rotations are encoded to strings, and scale and
							// toggles to byte arrays, matching the types the client packet
							// constructors take.
							String pos = ModUtils.intToString(data.positions);
							String rot = ModUtils.intToString(data.rotations);
							byte[] scale = ModUtils.intToByte(data.scale);
							byte[] toggleSlots = ModUtils.intToByte(data.toggleSlots);
							// Every packet here passes true, whereas the single-setting handlers
							// such as BlacklistSPayload pass false.
							Networking.sendToClient(new PositionsCPacket(pos, true, sender.method_5845()), sp);
							Networking.sendToClient(new RotationsCPacket(rot, true, sender.method_5845()), sp);
							Networking.sendToClient(new ScaleCPacket(scale, true, sender.method_5845()), sp);
							Networking.sendToClient(new ToggleCPacket(toggleSlots, true, sender.method_5845()), sp);
							Networking.sendToClient(new SlotAttachmentCPacket(data.slotAttachments, true, sender.method_5845()), sp);
							Networking.sendToClient(new SlotMoverCPacket(data.mover, true, sender.method_5845()), sp);
							Networking.sendToClient(new BlacklistCPacket(data.blacklist, true, sender.method_5845()), sp);
							Networking.sendToClient(new WhitelistCPacket(data.whitelist, true, sender.method_5845()), sp);
							Networking.sendToClient(new UniqueItemSettingsCPacket(data.uniqueItemDisplay, true, sender.method_5845()), sp);
						}
					}
				}
		}
	}
}
