/*
 * Drives the mod's screens through GameRun scripts of keys, clicks, drags, scrolls and typing,
 * then checks three things: the dump each "screen" command prints, the config file the run leaves,
 * and the packets logged as c2s and s2c. Click coordinates are GUI pixels of the 427 x 240 screen,
 * so moving a widget means changing the numbers here. screens cuts the output into one string per
 * "screen" command, and setting reads one key from the written config; the tests read their
 * results through these two helpers and the raw output.
 */
package drarivio.weaponmaster.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

import drarivio.weaponmaster.GameRun;

/** The jobs of the mod's screens, run from the start as a player would (427 x 240 GUI). */
class ScreenJobsTest {
    /**
     * OPEN presses the mod's key. DETAILS clicks the button that leads from the first screen to
     * the detailed settings, which is why V after it returns to WeaponMasterScreen.
     */
    static final String OPEN = "key V", DETAILS = "click 215 190";

    /** Each "screen" command's output, in order. */
    static List<String> screens(GameRun run) {
        List<String> all = new ArrayList<>();
        // Splitting on the echo of a screen command leaves everything before the first one in part
        // 0. Each later part runs on into the next command's echo, so it is cut at "\n> ": for ">
        // screen\nno screen\n> tick" the part becomes "no screen".
        for (String part : run.out.split("> screen\n")) all.add(part.split("\n> ")[0].strip());
        // Drops the output from before the first "screen" command, so index 0 is the first screen
        // printed.
        all.remove(0);
        return all;
    }

    static String setting(GameRun run, String key) {
        // Takes the first config line starting with "key=", so a key that is only a prefix of
        // another does not match it. orElseThrow fails the test when the key is missing. The value
        // is what follows the "=": "blacklist=empty,stick" gives "empty,stick".
        return run.config().lines().filter(l -> l.startsWith(key + "=")).findFirst().orElseThrow().substring(key.length() + 1);
    }

    @Test
    void vOpensTheScreenAndVOrEscClosesItWritingTheConfig() {
        // with no world loaded the title screen is up, so V opens nothing: before joining and after leaving
        GameRun run = GameRun.run(OPEN, "key ESCAPE", "screen", "join", "tick", OPEN, "screen", "key V", "screen", OPEN,
                "key ESCAPE", "screen", OPEN, DETAILS, "key V", "screen", DETAILS, "click 180 225", "click 200 35", "type v",
                "screen", "leave", OPEN, "screen");
        List<String> s = screens(run);
        assertFalse(run.out.contains("error:"), run.out);
        // Taken before join: after V and ESC the title screen is still up, so V opened nothing
        // without a world.
        assertTrue(s.get(0).startsWith("screen class_442"), s.get(0));
        assertTrue(s.get(1).startsWith("screen WeaponMasterScreen \"Weapon Master\""), s.get(1));
        // V closes the mod screen (s.get(2)), and ESC does the same (s.get(3)).
        assertEquals("no screen", s.get(2));
        assertEquals("no screen", s.get(3));
        // V leaves the detailed settings for the first screen; typed into a text field it opens nothing
        assertTrue(s.get(4).startsWith("screen WeaponMasterScreen"), s.get(4));
        // The text field holds "empty" from the list, and typing v appends to it, giving "emptyv"
        // while the list screen stays open.
        assertTrue(s.get(5).startsWith("screen EditTextListScreen") && s.get(5).contains("\"emptyv\""), s.get(5));
        // After leave there is no world again, so OPEN leaves the title screen up.
        assertTrue(s.get(6).startsWith("screen class_442"), s.get(6));
        // The key's presence shows that a config was written during the run.
        assertTrue(run.config().contains("TOGGLE_SLOT_MODEL="), run.config());
    }

    @Test
    void slotTogglesFlipGoToTheServerAndIntoTheConfig() {
        // Clicks slot 1's toggle twice, which leaves it on, and clicks Shield and Quiver once
        // each, which turns them off.
        GameRun run = GameRun.run("join", "tick", OPEN, "click 105 75", "click 110 95", "click 105 135", "click 105 75",
                "screen", "tick", "data", "key ESCAPE");
        String screen = screens(run).get(0);
        // A toggle that is on prints a trailing "toggle"; Shield and Quiver end their lines
        // without it.
        assertTrue(screen.contains("ToggleButton 102,70 16x20 \"1\" toggle"), screen);
        assertTrue(screen.contains("ToggleButton 102,90 46x20 \"Shield\"\n"), screen);
        assertTrue(screen.contains("ToggleButton 102,130 46x20 \"Quiver\"\n"), screen);
        String server = run.out.substring(run.out.indexOf("server player:"));
        // Shield is toggle index 9 and Quiver index 13, both 0 on the server; the other twelve
        // stay 1. The config holds the same set as booleans.
        assertTrue(server.contains("toggleSlots = [1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0]"), server);
        assertEquals("true,true,true,true,true,true,true,true,true,false,true,true,true,false", setting(run, "TOGGLE_SLOT_MODEL"));
    }

    @Test
    void copyServerSettingsShowsInMultiplayerAndBringsTheServersValues() {
        GameRun run = GameRun.run("join", "tick", OPEN, "screen", "click 110 160", "tick", "key ESCAPE");
        assertTrue(screens(run).get(0).contains("widget Button 102,155 130x20 \"Copy server settings\""), run.out);
        String afterPress = run.out.substring(run.out.indexOf("> click 110 160"));
        // Pressing the button sends one gscs1-s request, and the loop then expects nine s2c
        // replies, one per setting kind, after the press.
        assertTrue(afterPress.contains("c2s weaponmaster_ydm:gscs1-s"), afterPress);
        for (String id : List.of("pos1-c", "rot1-c", "scale1-c", "tgl1-c", "sa1-c", "sm1-c", "bl1-c", "wl1-c", "uis1-c")) {
            assertTrue(afterPress.contains("s2c weaponmaster_ydm:" + id), id);
        }
        // The config now holds the server's positions, which begin 0,0,-2,35,35,0 like the default
        // POS in ItemLayerJobsTest.
        assertTrue(run.config().contains("positions=0,0,-2,35,35,0"), run.config());
    }

    @Test
    void detailedSettingsChangeTheSelectedSlot() {
        // 36 5 and 20 5 pick slots 3 and 2 on the detailed screen's slot row, and 390 225 is
        // Reset, which undoes slot 3's two nudges.
        GameRun run = GameRun.run("join", "tick", OPEN, DETAILS, "screen",
                // slot 3: nudge, then Reset brings back its defaults
                "click 36 5", "click 132 52", "click 132 52", "click 390 225", "screen",
                // slot 2: drag position x, nudge rotation x and scale, head, movers boots, x, -
                "click 20 5", "click 40 52", "drag 49 52", "release 49 52", "click 132 96", "click 3 143",
                "click 390 45", "click 46 220", "click 82 220", "click 130 220", "screen", "key ESCAPE", "screen", "tick", "data");
        List<String> s = screens(run);
        // The detailed screen lists no Offhand toggle but does list Quiver.
        assertFalse(s.get(0).contains("Offhand"), s.get(0));
        assertTrue(s.get(0).contains("widget ToggleButton 255,0 56x20 \"Quiver\""), s.get(0));
        // Slot 3 after Reset shows its defaults, the third triple of the default positions: 1,
        // -20.
        assertTrue(s.get(1).contains("\"Pos X: 1\"") && s.get(1).contains("\"Pos Y: -20\""), s.get(1));
        String slot2 = s.get(2);
        // Slot 2 after the changes: Pos X dragged from 35 to -15, Rot X nudged from 0 to 1, Scale
        // from 0 to -1, attached to Head, and the mover boots, x, - selected while Body and + are
        // not.
        for (String shown : List.of("\"2\" toggle", "\"Pos X: -15\"", "\"Rot X: 1\"", "\"Scale: -1\"", "\"Head\" toggle",
                "ToggleButton 44,215 14x20 toggle", "\"x\" toggle", "\"-\" toggle", "\"Body\"\n", "\"+\"\n")) {
            assertTrue(slot2.contains(shown), shown + " in\n" + slot2);
        }
        assertTrue(s.get(3).startsWith("screen WeaponMasterScreen"), s.get(3));
        // Positions and rotations store one triple per slot in slot order, so slot 2 is entries 4
        // to 6: -15,35,0 and 1,0,90. Scale has one number per slot, so slot 2's -1 is second.
        assertTrue(setting(run, "positions").startsWith("0,0,-2,-15,35,0,1,-20,12,"), run.config());
        assertTrue(setting(run, "rotations").startsWith("0,0,0,1,0,90,"), run.config());
        assertEquals("0,-1,0,0,0,0,0,0,0,0,0,0,0", setting(run, "scale"));
        assertTrue(setting(run, "slot_attachment").startsWith("1-body,2-head,3-rleg,"), run.config());
        // Movers are joined with "_", each as conditions;axis;sign, so slot 2's entry became
        // none,chest,1,boots;x;-.
        assertTrue(setting(run, "slotMover").startsWith("none,chest;z;+_none,chest,1,boots;x;-_none,legs;x;-_"), run.config());
        assertTrue(run.out.contains("  slotAttachments = 1-body,2-head,"), run.out);
    }

    @Test
    void whitelistAndBlacklistEditing() throws Exception {
        // A config written before the run gives the whitelist 27 entries, more than one page, so
        // the list has to scroll.
        Path dir = Files.createTempDirectory("wm-game");
        Files.createDirectories(dir.resolve("config"));
        String many = String.join(",", IntStream.rangeClosed(1, 26).mapToObj(i -> "item" + i).toList());
        Files.writeString(dir.resolve("config/weaponmaster_ydm.properties"), "whitelist=empty," + many + "\n");
        GameRun run = GameRun.run(dir, "join", "tick", OPEN, DETAILS, "click 180 225", "screen", "scroll -2 shift", "screen",
                "scroll -1", "click 200 35", "key ctrl+A", "key BACKSPACE", "key ENTER", "type Sword", "key ENTER",
                "type bow", "click 210 55", "click 213 35", "type axe", "key BACKSPACE", "key ctrl+A", "key ctrl+C",
                "key ctrl+X", "screen", "key ctrl+V", "key ENTER", "click 10 8", "screen", "key ESCAPE", "screen",
                "click 240 225", "click 200 35", "key ctrl+A", "type stick", "key ENTER", "key ESCAPE");
        List<String> s = screens(run);
        // The list opened with "click 180 225" shows item1 on top and the scroll hint.
        assertTrue(s.get(0).contains("text 5,5 \"item1\"") && s.get(0).contains("\"Shift + scroll for more\""), s.get(0));
        assertTrue(s.get(1).contains("text 5,5 \"item2\""), s.get(1));
        // After ctrl+X the field no longer shows "ax", while the Add button at 199,50 stays.
        assertTrue(s.get(2).contains("widget Button 199,50 28x20 \"Add\"") && !s.get(2).contains("\"ax\""), s.get(2));
        assertFalse(s.get(3).contains("\"item2\""), s.get(3));
        assertTrue(s.get(4).startsWith("screen DetailedSettingsScreen"), s.get(4));
        // item2 is gone after its field was emptied and confirmed. Typed "Sword", bow and "axe"
        // less one BACKSPACE are appended at the end as sword, bow, ax: input is lower-cased, and
        // ax was pasted back with ctrl+V.
        assertEquals("empty," + many.replace("item2,", "") + ",sword,bow,ax", setting(run, "whitelist"));
        // The blacklist, opened with 240 225, had its field replaced by stick through ctrl+A, and
        // the change reaches the server as bl1-s.
        assertEquals("empty,stick", setting(run, "blacklist"));
        assertTrue(run.out.contains("c2s weaponmaster_ydm:bl1-s"), run.out);
    }

    @Test
    void uniqueItemsAddSelectChangeResetRemove() {
        // The script adds bow and sword, edits bow's values and slot, then removes sword; the
        // assertions check only the outcomes.
        GameRun run = GameRun.run("join", "tick", OPEN, DETAILS, "click 300 225", "screen",
                "click 200 55", "key ctrl+A", "type Bow", "key ENTER", "type sword", "click 210 80",
                "click 410 10", "click 40 80", "drag 70 80", "release 70 80", "click 132 140", "click 20 5", "screen",
                "click 400 30", "click 170 205", "click 132 81", "click 20 5", "click 400 30", "click 220 205", "screen", "key ESCAPE");
        List<String> s = screens(run);
        // Until an entry is selected the screen shows no sliders and no Remove button.
        assertFalse(s.get(0).contains("Slider") || s.get(0).contains("Remove"), s.get(0));
        for (String shown : List.of("text 63,56 \"bow\"", "\"Pos X: -4\"", "\"Rot Y: 1\"", "\"2\" toggle", "\"Remove\"")) {
            assertTrue(s.get(1).contains(shown), shown + " in\n" + s.get(1));
        }
        assertFalse(s.get(2).contains("\"sword\""), s.get(2));
        // Each space-separated entry is a name, seven values and a slot number. For bow, Pos X -4
        // is the first value, Rot Y 1 the fifth, and slot 2 is last; sword is absent.
        assertEquals("empty,0,0,0,0,0,0,0,1 bow,-4,0,0,0,1,0,0,2", setting(run, "uniqueItemDisplay"));
        assertTrue(run.out.contains("c2s weaponmaster_ydm:uis1-s"), run.out);
    }

    @Test
    void thePreviewTurnsWhenDraggedAndZoomsWhenScrolled() {
        GameRun run = GameRun.run("join", "tick", OPEN, "screen", "click 280 120", "drag 300 140", "release 300 140",
                "screen", DETAILS, "scroll 3", "screen", "scroll -200", "scroll -1", "screen");
        List<String> s = screens(run);
        // The entity box starts at 193,30 to 373,210 at scale 60, and a 20 by 20 pixel drag turns
        // it to rotation 20,0,180.
        assertTrue(s.get(0).contains("entity 193,30-373,210 class_10055 scale=60.0 rotation=-0,0,-180"), s.get(0));
        assertTrue(s.get(1).contains("scale=60.0 rotation=20,0,180"), s.get(1));
        // scroll 3 on the detailed screen gives scale 66.0. Scrolling far down then ends at 0.0,
        // not below zero.
        assertTrue(s.get(2).contains("scale=66.0"), s.get(2));
        assertTrue(s.get(3).contains("scale=0.0"), s.get(3));
    }
}
