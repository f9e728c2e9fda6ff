package drarivio.weaponmaster.mixin;

import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.gui.WeaponMasterScreen;
import drarivio.weaponmaster.setup.KeyHandler;

@Mixin(class_309.class)
public class KeyboardHandlerMixin {
	
	@Shadow @Final class_310 field_1678;

	@Inject(at = @At("TAIL"), method = "method_1466")
	private void keyPress(long key, int action, class_11908 keyEvent, CallbackInfo ci) {		
		// Runs after the original handler and reacts only when the key argument equals the value
		// from field_1678's method_22683().method_4490().
		if (key == field_1678.method_22683().method_4490()) {
			if(KeyHandler.OPEN_SCREEN.method_1434()) {
				if(action == GLFW.GLFW_PRESS) { 
					// The screen opens only on a press and only when field_1755 is null, so a
					// screen that is already shown is never replaced.
					if(field_1678.field_1755 == null) {
						class_310.method_1551().method_1507(new WeaponMasterScreen());
					}
				}
			}
		}
	}
}
