package drarivio.weaponmaster.mixin;

import java.util.List;

import net.minecraft.class_362;
import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

import drarivio.weaponmaster.setup.IScreen;

@Mixin(class_437.class)
public abstract class ScreenMixin extends class_362 implements IScreen {
	
	@Shadow @Final List<class_4068> field_33816;
	
	/**
	 * Returns the shadowed list itself, so changes made by callers act on the screen's own list.
	 */
	@Override
	public List<class_4068> renderables() {
		return field_33816;
	}
}
