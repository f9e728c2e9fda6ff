/*
 * Runs the client-side setup steps. At launch it registers the two quiver model layers with their
 * body-layer factories. On each server join it copies the configured display settings from
 * ModConfigs into ClientInit's static fields.
 */
package drarivio.weaponmaster.setup.events_on_client;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.renderer.quiver.QuiverWithArrowsModel;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;

public class ClientOnlyModSetup {

    public static int getPlayerDataCooldown = 20;

    /**
     * On client when game is launched.
     */
    public static void registerLayerDefinitions(){
        EntityModelLayerRegistry.registerModelLayer(QuiverWithArrowsModel.LAYER_LOCATION, QuiverWithArrowsModel::createBodyLayer);
        EntityModelLayerRegistry.registerModelLayer(QuiverWithArrowsModel.ARROWS_LAYER_LOCATION, QuiverWithArrowsModel::createArrowBodyLayer);
    }

    public static void clientInit(){
        // Marks the game as single-player by clearing the shared WeaponMasterMod flag.
        WeaponMasterMod.isMultiplayer = false;
    }

    /**
     * When player joins a server.
     */
    public static void onServerJoin(){

        // set to client config local variables
        for(int i = 0; i < WeaponMasterMod.maxDisplaySlotNum*3; i++){
            // One loop fills both arrays because each has maxDisplaySlotNum*3 entries; the
            // ModConfigs arrays must be at least that long, or the copy throws
            // ArrayIndexOutOfBoundsException.
            ClientInit.slotPositions[i] = ModConfigs.positions[i];
            ClientInit.slotRotations[i] = ModConfigs.rotations[i];
        }
        // Scale has one entry per slot, so this loop runs a third as many times.
        for(int i = 0; i < WeaponMasterMod.maxDisplaySlotNum; i++) ClientInit.scale[i] = ModConfigs.scale[i];
        // These assignments replace what an earlier join left behind, null included.
        ClientInit.slotAttachment = ModConfigs.slot_attachment;
        ClientInit.slotMover = ModConfigs.slotMover;
        ClientInit.hideTick = ModConfigs.hideTick;
        ClientInit.uniqueItemDisplay = ModConfigs.uniqueItemDisplay;
        ClientInit.whitelist = ModConfigs.whitelist;
        ClientInit.blacklist = ModConfigs.blacklist;
    }

}
