/*
 * Injects at the start of the class_310 method that takes a class_437 and a boolean. Each call
 * runs ClientOnlyModSetup.clientInit() before any of that method's own code.
 */
package drarivio.weaponmaster.mixin;

import net.minecraft.class_310;
import net.minecraft.class_4093;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.setup.events_on_client.ClientOnlyModSetup;

@Mixin(class_310.class)
public abstract class MinecraftModMixin extends class_4093<Runnable>
{
	public MinecraftModMixin(String string) {
		super(string);
	}
	
	@Inject(at = @At("HEAD"), method = "method_76795(Lnet/minecraft/class_437;Z)V")
	public void disconnect(class_437 screen, boolean bl, CallbackInfo ci){
		ClientOnlyModSetup.clientInit();
	}
	
}
