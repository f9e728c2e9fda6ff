// Stand-in for Fabric API's KeyBindingHelper: a mod's key mapping joins the game's key mappings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> MODDED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (MODDED.contains(keyBinding)) throw new IllegalArgumentException("Attempted to register a key binding twice: " + keyBinding);
        MODDED.add(keyBinding);
        return keyBinding;
    }
}
