/*
 * Declares a getter and setter pair through which an implementer stores and returns a player
 * object.
 */
package drarivio.weaponmaster.setup.playerdata;

import net.minecraft.class_1657;
import net.minecraft.class_742;

public interface IPlayerRenderState {

    class_1657 getPlayer();

    void setPlayer(class_742 obj);


}
