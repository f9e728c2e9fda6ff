package drarivio.weaponmaster;

import net.fabricmc.api.ModInitializer;

import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.networking.server.Receiver;

public class WeaponMasterMod implements ModInitializer {

    /**
     * Display slots: hotbar 1-9, shield, banner, offhand and quiver.
     */
    public static final int maxDisplaySlotNum = 13;
    public static final String defaultSlotAttachment = "1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,shield-body,banner-head,offhand-lleg,quiver-body";
    public static final String defaultSlotMover = "none,chest;z;+_none,chest,1;z;+_none,legs;x;-_none,legs;x;+_none,legs,3;x;-_none,legs,4;x;+_none,chest,legs,1;z;+_none,shield;z;+_none,legs,3,5;x;-_none;z;-_none;z;-_none,legs,4,6;x;+_none;z;+";
    /**
     * True while the client is on a server that runs the mod (set when the server asks for the
     * client's data).
     */
    public static boolean isMultiplayer = false;

    public static boolean isMultiplayer() {
        return isMultiplayer;
    }

    /**
     * On both sides, when the game is launched.
     */
    @Override
    public void onInitialize() {
        ModConfigs.loadConfig();
        // payload types must be known to both sides
        Receiver.onServerSide();
    }
}
