package drarivio.weaponmaster;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import drarivio.weaponmaster.setup.helper.FastColor;
import drarivio.weaponmaster.setup.helper.ModUtils;

class ModUtilsTest {

    @Test
    void splitStringGivesNullWhereThereIsNothing() {
        assertNull(ModUtils.splitString(null, ","));
        assertNull(ModUtils.splitString("", ","));
        assertNull(ModUtils.splitString(",,", ","));
        assertArrayEquals(new String[] {"a", "", "b"}, ModUtils.splitString("a,,b", ","));
        // the separator is text, not a pattern
        assertArrayEquals(new String[] {"a", "b"}, ModUtils.splitString("a.b", "."));
    }

    @Test
    void conversionsAndNullSafeChecks() {
        assertEquals("1,-2,3", ModUtils.intToString(new int[] {1, -2, 3}));
        assertArrayEquals(new byte[] {-56, 100}, ModUtils.intToByte(new int[] {200, 100}));
        assertArrayEquals(new byte[] {1, 0}, ModUtils.booleanToByte(new boolean[] {true, false}));
        assertFalse(ModUtils.stringExist(null) || ModUtils.stringExist(""));
        assertFalse(ModUtils.stringEquals(null, "empty") || ModUtils.stringContains(null, ","));
        assertTrue(ModUtils.arrayExist(new String[9], 9));
        assertFalse(ModUtils.arrayExist(new String[8], 9) || ModUtils.arrayExist(null, 0));
        assertEquals(0xFF120313, FastColor.ARGB32.color(255, 18, 3, 19));
    }
}
