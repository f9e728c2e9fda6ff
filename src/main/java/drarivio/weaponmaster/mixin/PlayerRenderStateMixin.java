/*
 * Adds a player field to class_10055 through IPlayerRenderState. setPlayer stores a class_742 and
 * getPlayer returns it as a class_1657.
 */
package drarivio.weaponmaster.mixin;

import net.minecraft.class_10034;
import net.minecraft.class_10055;
import net.minecraft.class_1657;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;

import drarivio.weaponmaster.setup.playerdata.IPlayerRenderState;

@Mixin(class_10055.class)
public abstract class PlayerRenderStateMixin extends class_10034 implements IPlayerRenderState {
	/**
	 * Stays null until setPlayer is called, which PlayerRendererMixin does.
	 */
	public class_1657 player;
	
    @Override
	public class_1657 getPlayer() {
		return player;
	}

	@Override
	public void setPlayer(class_742 newplayer) {
		player = newplayer;
	}
}
