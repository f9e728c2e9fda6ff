/*
 * Takes a blacklist string sent by a player and stores it in that player's PlayerData, using the
 * literal "empty" when ModUtils.stringExist rejects the value. When the server disallows changes
 * and has its own blacklist, that configured value replaces the player's choice. The resulting
 * value then goes to every player that method_18456 returns for the sender's world. Nothing
 * happens when the player has no PlayerData.
 */
package drarivio.weaponmaster.setup.networking.server.blacklist;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

public class BlacklistSPayload {
	public static void handler(ServerPlayNetworking.Context context, BlacklistSPacket packetdata) {
		final class_3222 sender = context.player();
		if(!sender.method_51469().method_8608()){
				PlayerData data = ((IPlayerData) sender).getPlayerData();
				if (data != null) {
					// A rejected or missing string is replaced by the marker "empty", so the
					// stored field gets a concrete value.
					if(ModUtils.stringExist(packetdata.value())) {
						data.blacklist = packetdata.value();
					}else {
						data.blacklist = "empty";
					}
					
					// the server config overrides the player's choice when changing is not allowed
					if(!ModConfigs.CAN_CHANGE_BLACKLIST && ModUtils.stringExist(ModConfigs.blacklist)){
						data.blacklist = ModConfigs.blacklist;
					}
					
					for (final class_3222 sp : sender.method_51469().method_18456()) {
						// Each recipient gets the final stored value, not the raw packet value.
						// The packet carries false and the sender's method_5845 result.
						Networking.sendToClient(new BlacklistCPacket(data.blacklist, false, sender.method_5845()), sp);
					}
				}
		}
	}
}
