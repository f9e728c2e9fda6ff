/*
 * Turns int and boolean arrays into comma text or bytes, and wraps string splitting and comparison
 * so that a null string gives false or null instead of throwing.
 */
package drarivio.weaponmaster.setup.helper;

import java.util.regex.Pattern;

public class ModUtils {

    /**
     * "a,b,c"
     */
    public static String intToString(int[] value) {
        StringBuilder text = new StringBuilder();
        for(int i = 0; i < value.length; i++) {
            if(i > 0) text.append(',');
            text.append(value[i]);
        }
        return text.toString();
    }

    public static byte[] intToByte(int[] value) {
        byte[] bytes = new byte[value.length];
        // The cast keeps only the low 8 bits, so 300 becomes 44; booleanToByte only ever passes 0
        // or 1.
        for(int i = 0; i < value.length; i++) bytes[i] = (byte) value[i];
        return bytes;
    }

    public static int[] booleanToInt(boolean[] value) {
        int[] ints = new int[value.length];
        for(int i = 0; i < value.length; i++) ints[i] = value[i] ? 1 : 0;
        return ints;
    }

    public static byte[] booleanToByte(boolean[] value) {
        return intToByte(booleanToInt(value));
    }

    /**
     * Null when there is nothing to split or nothing but separators.
     */
    public static String[] splitString(String text, String separator) {
        if(!stringExist(text) || !stringExist(separator)) return null;
        // Pattern.quote makes the separator literal, so "." or "|" split as written; trailing
        // empty pieces are dropped, which is why ",,," returns null.
        String[] parts = text.split(Pattern.quote(separator));
        return parts.length == 0 ? null : parts;
    }

    public static boolean stringExist(String text) {
        return text != null && !text.isEmpty();
    }

    public static boolean stringEquals(String text, String other) {
        // A null text gives false even when other is also null.
        return text != null && text.equals(other);
    }

    public static boolean stringContains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    /**
     * True when the array holds at least count entries.
     */
    public static boolean arrayExist(String[] array, int count) {
        // A null array gives false for any count, including 0.
        return array != null && array.length >= count;
    }
}
