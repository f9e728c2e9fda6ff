/*
 * After class_3324's method_14570 returns, sends a RequestDataFromClientCPacket to the class_3222
 * that method received. The packet is built from that player's method_5845() value.
 */
package drarivio.weaponmaster.mixin;

import net.minecraft.class_2535;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_8792;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.client.requestdatafromclient.RequestDataFromClientCPacket;

@Mixin(class_3324.class)
public abstract class PlayerListMixin {
	
    @Inject(at = @At("RETURN"), method = "method_14570")
	public void playerLoggedIn(class_2535 connection, class_3222 player, class_8792 commonListenerCookie, CallbackInfo ci) {
    	// A null player is skipped, because the packet needs both its method_5845() value and the
    	// player as the send target.
    	if(player != null) {
			Networking.sendToClient(new RequestDataFromClientCPacket(player.method_5845()), player);
    	}
    }
}
