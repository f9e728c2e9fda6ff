/*
 * Screen tests that build the mod's settings screens at 427 x 240, drive them by direct calls and
 * by clicks at fixed coordinates, and check the strings they write into ClientInit. The tests
 * share static state in ClientInit, ModConfigs and the screen classes. Each test therefore sets
 * what it reads first, and restore() puts the shared values back after all tests.
 */
package drarivio.weaponmaster.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.gui.slider.NewForgeSlider;
import drarivio.weaponmaster.gui.togglebutton.ToggleButton;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.config.ModConfigs;

/** The rules the screens rest on, run on the screens themselves (built at the GUI size, 427 x 240). */
class GuiRulesTest {
    static final class_310 CLIENT = class_310.method_1551() != null ? class_310.method_1551() : new class_310();

    static <T extends class_437> T open(T screen) {
        // Calling this again on a built screen rebuilds it, which the unique-entry test uses as a
        // resize.
        screen.method_25423(CLIENT, 427, 240);
        return screen;
    }

    static void click(class_437 screen, int x, int y) {
        screen.method_25402(new class_11909(x, y, 0), false);
        screen.method_25406(new class_11909(x, y, 0));
    }

    @AfterAll
    static void restore() {
        // These statics outlive the test class, so the values the tests changed are put back here.
        ClientInit.slotAttachment = WeaponMasterMod.defaultSlotAttachment;
        ClientInit.slotMover = WeaponMasterMod.defaultSlotMover;
        ClientInit.uniqueItemDisplay = ModConfigs.uniqueItemDisplay;
        ClientInit.whitelist = ClientInit.blacklist = null;
        DetailedSettingsScreen.selectedScreen = 0;
    }

    @Test
    void sliderMapsWholeValuesOntoItsTrackAndStopsAtItsEnds() {
        NewForgeSlider slider = new NewForgeSlider(22, 48, 100, 13, class_2561.method_43470("Rot: "), class_2561.method_43470("°"), -180, 180, 90, true);
        // value is the fraction of the range: (90 + 180) / 360 = 0.75.
        assertEquals(0.75, slider.value);
        assertEquals("Rot: 90°", slider.getMessage().getString());
        // a nudge of 0.0025 (0.9 degrees) lands on the next whole degree
        slider.setSliderValue(slider.value + 0.0025);
        assertEquals(91, slider.getValueInt());
        assertEquals(271 / 360.0, slider.value, 1e-9);
        // Values past either end clamp: 1.7 becomes 1.0, or 180, and -0.2 becomes 0.0, or -180.
        slider.setSliderValue(1.7);
        assertEquals(List.of(1.0, 180), List.of(slider.value, slider.getValueInt()));
        slider.setSliderValue(-0.2);
        assertEquals(List.of(0.0, -180), List.of(slider.value, slider.getValueInt()));
        // the pointer sets the handle's centre: 4 pixels in from each end of the track are its ends
        slider.onClick(72, 50);
        assertEquals(0, slider.getValueInt());
        slider.onClick(118, 50);
        assertEquals(180, slider.getValueInt());
        slider.onClick(10, 50);
        assertEquals(-180, slider.getValueInt());
        // (35 + 65) / 200 = 0.5 for a range of -65 to 135.
        assertEquals(0.5, new NewForgeSlider(0, 0, 100, 13, class_2561.method_43470(""), class_2561.method_43470(""), -65, 135, 35, false).value);
    }

    @Test
    void moverAndAttachmentStringsFollowTheButtons() {
        ClientInit.slotAttachment = WeaponMasterMod.defaultSlotAttachment;
        ClientInit.slotMover = WeaponMasterMod.defaultSlotMover;
        DetailedSettingsScreen screen = open(new DetailedSettingsScreen(1));
        // Naming a part toggles it in that entry: boots is added, and chest, already present, is
        // removed. The next two calls set the axis to x and the sign to -, giving
        // none,1,boots;x;-.
        screen.changeSlotMover(1, 0, 0, "boots");
        screen.changeSlotMover(1, 0, 0, "chest");
        screen.changeSlotMover(1, 0, 1, "x");
        screen.changeSlotMover(1, 0, 2, "-");
        assertEquals(WeaponMasterMod.defaultSlotMover.replace("_none,chest,1;z;+_", "_none,1,boots;x;-_"), ClientInit.slotMover);
        // These two clicks move slot 2's attachment from body to lleg.
        click(screen, 390, 45);
        click(screen, 370, 125);
        assertEquals(WeaponMasterMod.defaultSlotAttachment.replace("2-body", "2-lleg"), ClientInit.slotAttachment);
        // Exactly one attachment toggle right of x 300 may be lit: the one just chosen.
        long on = screen.method_25396().stream().filter(w -> w instanceof ToggleButton b && b.visible && b.toggle && b.x > 300).count();
        assertEquals(1, on);
        // Reset on slot 3 brings back every slot's attachment, which the next attachment click keeps
        click(screen, 36, 5);
        click(screen, 390, 225);
        click(screen, 370, 125);
        assertEquals(WeaponMasterMod.defaultSlotAttachment.replace("3-rleg", "3-lleg"), ClientInit.slotAttachment);
        // Back on the tab at (20, 5), Body is the only lit attachment, since the reset restored
        // that slot as well.
        click(screen, 20, 5);
        assertEquals(List.of("Body"), screen.method_25396().stream().filter(w -> w instanceof ToggleButton b && b.visible && b.toggle && b.x > 300)
                .map(w -> ((ToggleButton) w).getMessage().getString()).toList());
    }

    @Test
    void uniqueEntriesAreRebuiltFromTheControlsAndRemoved() {
        // Entries are space-separated, each a name followed by eight values.
        ClientInit.uniqueItemDisplay = "empty,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,1 crossbow,3,0,0,0,0,0,0,1";
        UniqueItemSettingScreen screen = open(new UniqueItemSettingScreen());
        UniqueItemSettingScreen.selectedText = "crossbow,3,0,0,0,0,0,0,1";
        screen.changeTheValuesOfTheButtons();
        assertEquals(3, UniqueItemSettingScreen.posx.getValueInt());
        // 0.25 of the track becomes the -90 in the sixth value, and selectSlot(9) then sets the
        // last value to shield.
        UniqueItemSettingScreen.rotz.setSliderValue(0.25);
        screen.selectSlot(9);
        assertEquals("empty,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,1 crossbow,3,0,0,0,0,-90,0,shield", ClientInit.uniqueItemDisplay);
        // reset zeroes the numbers but keeps the name and the last value.
        screen.reset();
        assertEquals("empty,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,1 crossbow,0,0,0,0,0,0,0,shield", ClientInit.uniqueItemDisplay);
        screen.remove();
        assertEquals("empty,0,0,0,0,0,0,0,1 bow,0,0,0,0,0,0,0,1", ClientInit.uniqueItemDisplay);
        // Removing the only entry leaves the default empty entry rather than an empty string.
        ClientInit.uniqueItemDisplay = UniqueItemSettingScreen.selectedText = "bow,1,0,0,0,0,0,0,2";
        screen.remove();
        assertEquals("empty,0,0,0,0,0,0,0,1", ClientInit.uniqueItemDisplay);
        // an entry is found by its whole name, and a resize keeps the selected entry's values in the controls
        ClientInit.uniqueItemDisplay = "crossbow,3,0,0,0,0,0,0,2 bow,5,0,0,0,0,0,0,2";
        UniqueItemSettingScreen.selectedText = "bow,5,0,0,0,0,0,0,2";
        screen.changeTheValuesOfTheButtons();
        open(screen);
        // This call raises x by one, from 5 to 6, in the bow entry only.
        screen.changePosOrRot(true, "x", true);
        assertEquals("crossbow,3,0,0,0,0,0,0,2 bow,6,0,0,0,0,0,0,2", ClientInit.uniqueItemDisplay);
        screen.remove();
        assertEquals("crossbow,3,0,0,0,0,0,0,2", ClientInit.uniqueItemDisplay);
        // a pasted name is filtered as a typed one
        screen.text = "";
        CLIENT.field_1774.method_1455("Big Bow,2");
        CLIENT.method_22683().setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, true);
        // Modifier 2 is GLFW's control bit, and the left control key is also held down for the
        // call. The paste drops case, the space and the comma, so Big Bow,2 becomes bigbow2.
        screen.method_25404(new class_11908(GLFW.GLFW_KEY_V, 0, 2));
        CLIENT.method_22683().setKeyDown(GLFW.GLFW_KEY_LEFT_CONTROL, false);
        assertEquals("bigbow2", screen.text);
    }

    @Test
    void listStringAfterAddAndRemove() {
        WeaponMasterMod.isMultiplayer = false;
        ClientInit.whitelist = ModConfigs.whitelist = "empty";
        EditTextListScreen screen = open(new EditTextListScreen(0));
        // Of the five texts, the empty one and empty are not added, while a repeated sword is
        // added again.
        for (String text : List.of("sword", "", "empty", "bow", "sword")) {
            screen.text = text;
            screen.addText();
        }
        assertEquals("empty,sword,bow,sword", ClientInit.whitelist);
        click(screen, 10, 8); // the first entry shown; every entry of that name goes
        assertEquals("empty,bow", ClientInit.whitelist);
        ClientInit.blacklist = ModConfigs.blacklist = "stick";
        screen = open(new EditTextListScreen(1));
        click(screen, 10, 8);
        assertEquals("empty", ClientInit.blacklist);
    }
}
