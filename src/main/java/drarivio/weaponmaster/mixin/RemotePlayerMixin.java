/*
 * Checks after each class_745 method_5773 call, but only when method_8608() is true and the game
 * is multiplayer. It counts getDataCooldown down by one per call. Once the counter reaches zero,
 * it sends a RequestPlayerDataFromServerSPacket if this player's PlayerData has no isloaded
 * marker.
 */
package drarivio.weaponmaster.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_745;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.requestplayerdatafromserver.RequestPlayerDataFromServerSPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;

@Mixin(class_745.class)
public abstract class RemotePlayerMixin extends class_742 {
	
	/**
	 * Starts at 20, so 20 qualifying calls bring it to 0 and the 21st can send.
	 */
	public int getDataCooldown = 20;
	
	public RemotePlayerMixin(class_638 level, GameProfile gameProfile) {
		super(level, gameProfile);
	}
	
	@Inject(at = @At("RETURN"), method = "method_5773")
	public void tick(CallbackInfo ci) {
		if(this.method_73183().method_8608() && WeaponMasterMod.isMultiplayer()){
			if(getDataCooldown <= 0){
				// isloaded is set before sending, so while it stays non-null no second request
				// goes out for this PlayerData.
				if(((IPlayerData)this).getPlayerData().isloaded == null){
					((IPlayerData)this).getPlayerData().isloaded = new Object();
					Networking.sendToServer(new RequestPlayerDataFromServerSPacket(this.method_5845()));
					getDataCooldown = 20;
				}
			} else getDataCooldown--;
		}
	}		
}
