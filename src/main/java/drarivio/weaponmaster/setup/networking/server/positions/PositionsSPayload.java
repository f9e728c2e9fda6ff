/*
 * Parses a comma-separated list of integers from a player into that player's positions array. When
 * the server disallows changes, it forces the configured values over the list. The result is
 * re-encoded with ModUtils.intToString and sent to every player in the sender's world.
 */
package drarivio.weaponmaster.setup.networking.server.positions;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import java.util.Arrays;

import org.apache.commons.lang3.math.NumberUtils;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class PositionsSPayload {
	public static void handler(ServerPlayNetworking.Context context, PositionsSPacket packetdata) {
		final class_3222 sender = context.player();
		if(!sender.method_51469().method_8608()){
			PlayerData data = ((IPlayerData) sender).getPlayerData();
			if (data != null && packetdata.value() != null) {
				String[] entries = ModUtils.splitString(packetdata.value(), ",");
				if(entries != null){
					int[] value = new int[entries.length];
					for (int i = 0; i < entries.length; i++) {
						// Entries that NumberUtils.isCreatable rejects stay 0. For example, if the
						// split yields "5", "x" and "-3", value becomes [5, 0, -3].
						if(NumberUtils.isCreatable(entries[i])) {
							value[i] = NumberUtils.createInteger(entries[i]);
						}
					}
					
					data.positions = value;
					
					if(!ModConfigs.CAN_CHANGE_POS_AND_ROT && ModConfigs.positions != null){
						// A shorter client array is padded with zeros to the config length before
						// the config values overwrite it. A 2-entry message against a 6-entry
						// config therefore ends with the 6 configured values, and client entries
						// past the config length are kept.
						if(data.positions.length < ModConfigs.positions.length)
							data.positions = Arrays.copyOf(value, ModConfigs.positions.length);
						for(int i = 0; i < ModConfigs.positions.length; i++)
							data.positions[i] = ModConfigs.positions[i];
					}
					
					for (final class_3222 sp : sender.method_51469().method_18456()) {
						Networking.sendToClient(new PositionsCPacket(ModUtils.intToString(data.positions), false, sender.method_5845()), sp);
					}
				}
			}
		}
	}
}
