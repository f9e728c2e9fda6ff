/*
 * Lets a screen hand out the class_4068 objects it holds.
 */
package drarivio.weaponmaster.setup;

import java.util.List;

import net.minecraft.class_4068;

public interface IScreen {

    List<class_4068> renderables();
}
