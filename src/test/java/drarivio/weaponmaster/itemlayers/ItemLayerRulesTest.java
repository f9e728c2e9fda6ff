/*
 * Calls HumanoidItemLayer's static rules without running a game. shownItems maps a PlayerData to
 * thirteen stacks, passesLists checks an item id against the whitelist and blacklist, mover turns
 * a mover entry into an x,y,z offset, and addUnique adds the matching unique entries into a value
 * array.
 */
package drarivio.weaponmaster.itemlayers;

import static drarivio.weaponmaster.itemlayers.HumanoidItemLayer.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

import drarivio.weaponmaster.setup.playerdata.PlayerData;

/** The rules the item layer rests on, called directly. */
class ItemLayerRulesTest {

    static PlayerData data() {
        PlayerData data = new PlayerData();
        // All fourteen toggles start on, so only the rule under test hides anything.
        Arrays.fill(data.toggleSlots, 1);
        return data;
    }

    static String[] names(class_1799[] shown) {
        // Empty stacks print as "-".
        return Arrays.stream(shown).map(s -> s.method_7960() ? "-" : itemName(s)).toArray(String[]::new);
    }

    @Test
    void heldSlotSkippedShieldAndBannerMovedToggleAndListsHide() {
        PlayerData data = data();
        data.inventory[0] = new class_1799(class_1802.field_8102);
        data.inventory[1] = new class_1799(class_1802.field_8255);
        data.inventory[2] = new class_1799(class_1802.field_8049);
        data.inventory[3] = new class_1799(class_1802.field_8399);
        data.inventory[4] = new class_1799(class_1802.field_8255);
        data.inventory[10] = new class_1799(class_1802.field_8107, 5);
        data.selectedSlot = 3;
        String[] shown = names(shownItems(data));
        // Held slot 3 is skipped, and indices 1 to 8 stay empty. The stacks at 1 and 4 show once,
        // at index 9, as the shield; the stack at 2 shows at index 10 as the banner; the arrows of
        // inventory 10 show at index 12.
        assertEquals("[minecraft:bow, -, -, -, -, -, -, -, -, minecraft:shield, minecraft:yellow_banner, -, minecraft:arrow]", Arrays.toString(shown));

        data.toggleSlots[13] = 0;
        data.toggleSlots[9] = 0;
        data.blacklist = "empty,bow";
        shown = names(shownItems(data));
        // Toggle 13 hides the arrows at index 12 and toggle 9 hides the shield. The blacklist word
        // bow hides index 0, and the banner stays.
        assertEquals("[-, -, -, -, -, -, -, -, -, -, minecraft:yellow_banner, -, -]", Arrays.toString(shown));
    }

    @Test
    void listMatching() {
        // A list of only "empty", or null, allows everything. A list word matches anywhere in the
        // id, so "bow" in the blacklist also removes crossbow, and a blacklist match wins over a
        // whitelist one.
        assertTrue(passesLists("minecraft:bow", "empty", "empty"));
        assertTrue(passesLists("minecraft:bow", null, null));
        assertTrue(passesLists("minecraft:iron_sword", "empty,sword", "empty"));
        assertFalse(passesLists("minecraft:bow", "empty,sword", "empty"));
        assertFalse(passesLists("minecraft:iron_sword", "sword", "iron"));
        assertFalse(passesLists("minecraft:crossbow", "empty", "empty,bow"));
    }

    @Test
    void moverEntries() {
        class_1799[] shown = new class_1799[13];
        Arrays.fill(shown, class_1799.field_8037);
        shown[0] = new class_1799(class_1802.field_8102);
        boolean[] chestOnly = {false, true, false, false};
        // An entry reads conditions;axis;sign and adds 1 for each condition met: chest is worn and
        // slot 1 holds the bow, so z gets 2.
        assertArrayEquals(new float[] {0, 0, 2}, mover("none,chest,1;z;+", chestOnly, shown));
        // Of chest, legs and slot 3, only chest holds, so x gets -1.
        assertArrayEquals(new float[] {-1, 0, 0}, mover("none,chest,legs,3;x;-", chestOnly, shown));
        assertArrayEquals(new float[] {0, 0, 0}, mover("none;z;-", chestOnly, shown));
        // shield checks index 9 of the shown stacks, which is empty here and holds a shield on the
        // next check.
        assertArrayEquals(new float[] {0, 0, 0}, mover("none,legs,2,shield;y;+", chestOnly, shown));
        shown[9] = new class_1799(class_1802.field_8255);
        assertArrayEquals(new float[] {0, 1, 0}, mover("none,legs,2,shield;y;+", chestOnly, shown));
        // An entry with no axis and sign gives no offset.
        assertArrayEquals(new float[] {0, 0, 0}, mover("chest", chestOnly, shown));
    }

    @Test
    void uniqueEntryMatchedByNameAndSlot() {
        String unique = "empty,0,0,0,0,0,0,0,1 sword,1,2,3,4,5,6,7,1 bow,10,0,0,0,0,0,-50,quiver iron,1,1,1,1,1,1,1,1";
        int[] values = new int[7];
        addUnique(values, unique, "minecraft:iron_sword", 0);
        // Both the sword entry and the iron entry for slot 1 match iron_sword at index 0, and
        // their values add: 1+1 up to 7+1.
        assertArrayEquals(new int[] {2, 3, 4, 5, 6, 7, 8}, values);
        values = new int[7];
        addUnique(values, unique, "minecraft:iron_sword", 1);
        // Slot 1 means index 0, so index 1 matches nothing.
        assertArrayEquals(new int[7], values);
        // An entry's slot may be "quiver", matched by QUIVER; addUnique adds into whatever array
        // it is given.
        addUnique(values, unique, "minecraft:bow", QUIVER);
        assertArrayEquals(new int[] {10, 0, 0, 0, 0, 0, -50}, values);
    }
}
