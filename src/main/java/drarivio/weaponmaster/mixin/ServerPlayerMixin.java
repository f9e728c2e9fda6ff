/*
 * Keeps a server copy of each player's selected slot, slots 0 to 8 of method_31548(), the
 * method_6079() stack and a projectile in PlayerData. It sends each change to nearby players.
 * After each method_5773 where method_8608() is false, it compares these against the stored
 * values. On a difference it updates the store and sends a SelectedSlotCPacket or
 * ItemStackCPacket. restoreFrom hands the old player's PlayerData to the new one when method_14203
 * returns.
 */
package drarivio.weaponmaster.mixin;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1811;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.setup.helper.ServerHelper;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPacket;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPacket;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

@Mixin(class_3222.class)
public abstract class ServerPlayerMixin extends class_1657{

	public ServerPlayerMixin(class_1937 level, GameProfile gameProfile) {
		super(level, gameProfile);
	}
	
	/**
	 * The same PlayerData object is shared, not copied. The new player therefore starts with the
	 * old one's stored slots, so only real differences are sent afterwards.
	 */
	@Inject(at = @At("RETURN"), method = "method_14203")
	public void restoreFrom(class_3222 serverPlayer, boolean persistentData, CallbackInfo ci) {
		((IPlayerData)this).setPlayerData(((IPlayerData)serverPlayer).getPlayerData());
	}
		
	@Inject(at = @At("RETURN"), method = "method_5773", cancellable = true)
	public void tick(CallbackInfo ci) {
		if(!method_73183().method_8608()) {
			class_1657 player = ServerPlayerMixin.this;
			if(player != null) {
				PlayerData playerData = ((IPlayerData)player).getPlayerData();
				if(playerData != null && player.method_31548() != null) {
					// The stored value is updated before the packets go out, so each change of
					// selected slot is sent once.
					if(player.method_31548().method_67532() != playerData.selectedSlot) {
						playerData.selectedSlot = player.method_31548().method_67532();
						for(class_1657 sp : player.method_73183().method_18456()){
							// A change goes only to players in the level whose method_5858 value
							// to this player is under 4000.
							if(sp.method_5858(player) < 4000) {
								Networking.sendToClient(new SelectedSlotCPacket(player.method_31548().method_67532(), player.method_5845()), (class_3222)sp);
							}
						}
					} 
					for(int i = 0; i < 9; i++) {
						// Only the item's method_7880 id, the slot index and the player's
						// method_5845 value are sent. A stack change that keeps the same item
						// still sends a packet with an unchanged id. A null slot result is skipped
						// and keeps the old stored value.
						if(player.method_31548().method_5438(i) != null && !class_1799.method_31577(player.method_31548().method_5438(i), playerData.inventory[i])) {
							playerData.inventory[i] = player.method_31548().method_5438(i).method_7972();
							for(class_1657 sp : player.method_73183().method_18456()){
								if(sp.method_5858(player) < 4000) {
									Networking.sendToClient(new ItemStackCPacket(class_1792.method_7880(playerData.inventory[i].method_7909()), i, player.method_5845()), (class_3222)sp);
								}
							}
						} 
					}
					// Index 9 of the stored array tracks method_6079(). A null result is skipped,
					// as with slots 0 to 8.
					if(player.method_6079() != null && !class_1799.method_31577(player.method_6079(), playerData.inventory[9])) {
						playerData.inventory[9] = player.method_6079().method_7972();
						for(class_1657 sp : player.method_73183().method_18456()){
							if(sp.method_5858(player) < 4000) {
								Networking.sendToClient(new ItemStackCPacket(class_1792.method_7880(playerData.inventory[9].method_7909()), 9, player.method_5845()), (class_3222)sp);
							}
						}
					} 
					// Scans slots 0 to 8 in order and stops at the first class_1811 item: slot 10
					// holds its projectile, and is sent only when that changes.
					boolean hasProjectileWeaponItem = false;
					for(int i = 0; i < 9; i++) {
						// Reads the stored slots, which the loop above has already updated this
						// tick, so the projectile follows the current items.
						class_1792 itemInInventory = playerData.inventory[i] != null ? playerData.inventory[i].method_7909() : null;
						if(itemInInventory instanceof class_1811) {
							hasProjectileWeaponItem = true;
							// ServerHelper.getProjectile gets the projectile for the weapon stack.
							// Its result is compared with index 10 and stored there only when it
							// differs.
							class_1799 newProjectile = ServerHelper.getProjectile(player, playerData.inventory[i]);
							if(!class_1799.method_31577(playerData.inventory[10], newProjectile)) {
								playerData.inventory[10] = newProjectile.method_7972();
								for(class_1657 sp : player.method_73183().method_18456()){
									if(sp.method_5858(player) < 4000) {	
										Networking.sendToClient(new ItemStackCPacket(class_1792.method_7880(newProjectile.method_7909()), 10, player.method_5845()), (class_3222)sp);
									}
								}
							}
							break;
						} 
					}
					// With no class_1811 item in slots 0 to 8, index 10 is reset to
					// class_1799.field_8037 and sent once. Later ticks find it already equal and
					// send nothing.
					if(!hasProjectileWeaponItem && !class_1799.method_31577(playerData.inventory[10], class_1799.field_8037)) {
						playerData.inventory[10] = class_1799.field_8037;
						for(class_1657 sp : player.method_73183().method_18456()){
							if(sp.method_5858(player) < 4000) {
								Networking.sendToClient(new ItemStackCPacket(class_1792.method_7880(class_1799.field_8037.method_7909()), 10, player.method_5845()), (class_3222)sp);
							}
						}
					} 
				}
			}
		}			
	}
}
