/*
 * Holds the mod's key category, built from the "weaponmaster_ydm" namespace, and the screen key,
 * which stays null until ClientInit registers it.
 */
package drarivio.weaponmaster.setup;

import net.minecraft.class_2960;
import net.minecraft.class_304;

public class KeyHandler {

    public static final class_304.class_11900 MOD_KEY = class_304.class_11900.method_74698(class_2960.method_60655("weaponmaster_ydm", "category"));
    public static class_304 OPEN_SCREEN;
}
