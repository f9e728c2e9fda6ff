package drarivio.weaponmaster.setup.config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

import drarivio.weaponmaster.WeaponMasterMod;

/**
 * The settings, kept in config/weaponmaster_ydm.properties as one "key=value" line per public
 * field (arrays comma-separated). A key that is missing or unreadable keeps its default.
 */
public class ModConfigs {

    /**
     * x, y, z per display slot, in tenths of a model pixel (1/160 block).
     */
    public static int[] positions = {0,0,-2, 35,35,0, 1,-20,12, 32,-20,12, 1,-24,0, 31,-24,0, -13,34,-1, 25,20,12, 1,-14,20, 0,0,0, 0,0,0, -2,22,-14, 0,0,15};
    /**
     * x, y, z rotation per display slot, in degrees.
     */
    public static int[] rotations = {0,0,0, 0,0,90, 0,-90,0, 0,-90,0, 0,-90,-30, 0,-90,-30, 0,0,-35, 0,0,45, 0,-90,20, 0,0,0, 0,0,0, 110,90,0, 0,0,0};
    /**
     * Per display slot, in percent added to the item's size.
     */
    public static int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
    /**
     * 0-8 hotbar, 9 shield, 10 banner, 13 quiver.
     */
    public static boolean[] TOGGLE_SLOT_MODEL = {true, true, true, true, true, true, true, true, true, true, true, true, true, true};
    public static String slot_attachment = WeaponMasterMod.defaultSlotAttachment;
    public static String slotMover = WeaponMasterMod.defaultSlotMover;
    public static int hideTick = 200;
    public static String uniqueItemDisplay = "empty,0,0,0,0,0,0,0,1";
    public static String whitelist = "empty";
    public static String blacklist = "empty";

    // What the server lets its players change.
    public static boolean CAN_CHANGE_POS_AND_ROT = true;
    public static boolean CAN_CHANGE_SCALE = true;
    public static boolean CAN_CHANGE_ATTACHMENT = true;
    public static boolean CAN_CHANGE_MOVERS = true;
    public static boolean CAN_CHANGE_WHITELIST = true;
    public static boolean CAN_CHANGE_BLACKLIST = true;
    public static boolean CAN_CHANGE_UNIQUE_ITEM_SETTINGS = true;
    public static boolean CAN_HIDE_ITEMS = true;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("weaponmaster_ydm.properties");
    }

    /**
     * Reads the file; writes it anew when it is missing or lacks a readable value for a key.
     */
    public static void loadConfig() {
        Map<String, String> values = new HashMap<>();
        try {
            if(Files.exists(file())) {
                for(String line : Files.readAllLines(file())) {
                    int split = line.indexOf('=');
                    if(split > 0 && !line.startsWith("#")) values.put(line.substring(0, split).trim(), line.substring(split + 1));
                }
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        boolean complete = true;
        for(Field field : ModConfigs.class.getFields()) {
            Object value = parse(field.getType(), values.get(field.getName()), get(field));
            if(value == null) complete = false;
            else set(field, value);
        }
        if(!complete) {
            try {
                changeConfig();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void changeConfig() throws IOException {
        StringBuilder text = new StringBuilder("# WeaponMaster settings: positions in tenths of a model pixel (1/160 block), rotations in degrees, scale in percent\n");
        for(Field field : ModConfigs.class.getFields()) {
            Object value = get(field);
            text.append(field.getName()).append('=');
            if(value instanceof int[] ints) {
                for(int i = 0; i < ints.length; i++) text.append(i > 0 ? "," : "").append(ints[i]);
            } else if(value instanceof boolean[] booleans) {
                for(int i = 0; i < booleans.length; i++) text.append(i > 0 ? "," : "").append(booleans[i]);
            } else if(value != null) {
                text.append(value);
            }
            text.append('\n');
        }
        Files.createDirectories(file().getParent());
        Files.writeString(file(), text);
    }

    /**
     * The value that text gives a field of the type, or null when text is missing, garbled or of
     * another length than the default.
     */
    private static Object parse(Class<?> type, String text, Object current) {
        if(text == null) return null;
        if(type == String.class) return text;
        try {
            if(type == int.class) return Integer.parseInt(text.trim());
            if(type == boolean.class) return parseBoolean(text);
            String[] parts = text.split(",", -1);
            if(type == int[].class && parts.length == ((int[]) current).length) {
                int[] ints = new int[parts.length];
                for(int i = 0; i < parts.length; i++) ints[i] = Integer.parseInt(parts[i].trim());
                return ints;
            }
            if(type == boolean[].class && parts.length == ((boolean[]) current).length) {
                boolean[] booleans = new boolean[parts.length];
                for(int i = 0; i < parts.length; i++) booleans[i] = parseBoolean(parts[i]);
                return booleans;
            }
        } catch (IllegalArgumentException exception) {
            // garbled: keep the default
        }
        return null;
    }

    private static boolean parseBoolean(String text) {
        if(!text.trim().equals("true") && !text.trim().equals("false")) throw new IllegalArgumentException(text);
        return text.trim().equals("true");
    }

    private static Object get(Field field) {
        try {
            return field.get(null);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }

    private static void set(Field field, Object value) {
        try {
            field.set(null, value);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
