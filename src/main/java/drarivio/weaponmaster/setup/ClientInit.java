/*
 * Keeps the client's own copy of the display settings in static fields and sets up the client when
 * the game starts. It registers the screen key, the quiver model layers and the client packet
 * receivers, then adds a join listener. These fields start at defaults, and
 * ClientOnlyModSetup.onServerJoin overwrites them from ModConfigs each time a server is joined.
 */
package drarivio.weaponmaster.setup;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import org.lwjgl.glfw.GLFW;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.setup.events_on_client.ClientOnlyModSetup;
import drarivio.weaponmaster.setup.networking.client.Receiver;

public class ClientInit implements ClientModInitializer {

    /**
     * Holds three ints per display slot, so 4 slots would give 12 entries; onServerJoin copies it
     * index by index from ModConfigs.positions.
     */
    public static int [] slotPositions = new int[WeaponMasterMod.maxDisplaySlotNum*3];
    public static int [] slotRotations = new int[WeaponMasterMod.maxDisplaySlotNum*3];
    /**
     * Holds one entry per display slot, unlike the two arrays above.
     */
    public static int [] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
    public static int xRot = 0;
    public static int yRot = 0;
    public static int startXRot = 0;
    public static int startYRot = 0;
    public static int xPos = 0;
    public static int yPos = 0;
    public static String slotAttachment = WeaponMasterMod.defaultSlotAttachment;
    public static String slotMover = WeaponMasterMod.defaultSlotMover;
    public static int hideTick = 0;
    public static String uniqueItemDisplay = "name,0,0,0,0,0,0,0,1";
    public static int lastMainhandHit = 1;
    public static int lastOffhandHit = 1;
    /**
     * Stays null until a server join copies ModConfigs.whitelist, so readers must handle null.
     */
    public static String whitelist = null;
    public static String blacklist = null;

    /**
     * On client side, when game is launched.
     */
    @Override
    public void onInitializeClient() {
        // Registers with V as the default key under MOD_KEY's category, and stores the result so
        // other code can read KeyHandler.OPEN_SCREEN.
        KeyHandler.OPEN_SCREEN = KeyBindingHelper.registerKeyBinding(
                new class_304("key.weaponmaster_ydm.opengui", GLFW.GLFW_KEY_V, KeyHandler.MOD_KEY));

        ClientOnlyModSetup.registerLayerDefinitions();
        Receiver.onClientSide();
        // The listener ignores handler, sender and client and reloads the config copy on every
        // join, not only the first.
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> ClientOnlyModSetup.onServerJoin());
    }
}
