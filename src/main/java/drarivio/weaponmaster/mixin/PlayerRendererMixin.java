/*
 * Hooks into class_1007 at two points. Once its constructor finishes, it registers a
 * HumanoidItemLayer on the renderer. At the start of method_62604, it writes the entity into the
 * class_10055 state through IPlayerRenderState when the entity's type is class_1299.field_6097.
 * This lets code that only holds the state reach the entity.
 */
package drarivio.weaponmaster.mixin;

import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10055;
import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_11901;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import drarivio.weaponmaster.itemlayers.HumanoidItemLayer;
import drarivio.weaponmaster.setup.playerdata.IPlayerRenderState;

@Mixin(class_1007.class)
public abstract class PlayerRendererMixin<AvatarlikeEntity extends class_11890 & class_11901> extends class_922<AvatarlikeEntity, class_10055, class_591> {
	

	public PlayerRendererMixin(class_5617.class_5618 context, class_591 entityModel, float shadowRadius) {
		super(context, entityModel, shadowRadius);
	}
	
    @Inject(at = @At("TAIL"), method = "<init>")
    public void addItemLayer(class_5617.class_5618 context, boolean slim, CallbackInfo ci) {
		this.method_4046(new HumanoidItemLayer<>(this));
		System.out.println("WeaponMaster Feature is OK!");
     }
      
    @Inject(at = @At("HEAD"), method = "method_62604", cancellable = true)
    public void extractRenderState(AvatarlikeEntity avatar, class_10055 state, float partialTicks,CallbackInfo ci) {
    	// For any other entity type the state's player field is left as it was.
    	if(avatar.method_5864() == class_1299.field_6097) {
    		((IPlayerRenderState)state).setPlayer((class_742)avatar);
    	}
    }
    
	/**
	 * Overrides method_55831 by passing the state, cast to class_10042, to the superclass's
	 * method_55832. The cast throws ClassCastException if the state is not a class_10042.
	 */
	protected float method_55831(class_10017 avatarRenderState) {
        return super.method_55832((class_10042)avatarRenderState);
    }
}
