/*
 * Gives every class_1657 its own PlayerData, created with the entity and exposed through
 * IPlayerData. After each method_5773 call it runs PlayerData.tick with this player, with no side
 * check. setPlayerData replaces the object outright, which ServerPlayerMixin uses to pass data to
 * a new player.
 */
package drarivio.weaponmaster.mixin;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

@Mixin(class_1657.class)
public abstract class WMPlayerMixin extends class_1309 implements IPlayerData {
		
	public PlayerData playerData = new PlayerData();
	
	public WMPlayerMixin(class_1299<? extends class_1309> entityType, class_1937 level) {
		super(entityType, level);
	}
	
	@Inject(at = @At("RETURN"), method = "method_5773", cancellable = true)
	public void tick(CallbackInfo ci) {
		
		((IPlayerData)getPlayer()).getPlayerData().tick(getPlayer());
		
	}
	
	public class_1657 getPlayer() {
		// The cast goes through Object because this mixin class is not a class_1657 at compile
		// time.
		return (class_1657)(Object)this;
	}
	
	@Override
	public PlayerData getPlayerData() {
		return playerData;
	}
	
	@Override
	public void setPlayerData(PlayerData newData) {
		playerData = newData;
	}
}
