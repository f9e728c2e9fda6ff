/*
 * End-to-end start test that runs the game through GameRun with typed commands, then checks the
 * output text and the written config file. DEFAULTS lists every setting line, in file order, that
 * a new config must have. settings() drops comment lines so the file and DEFAULTS compare as
 * lists. The second test starts from a hand-written file to see which values survive a load.
 */
package drarivio.weaponmaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The start loads the mod with its mixins and writes the config with its defaults. */
class StartTest {

    /**
     * Order matters: assertEquals on lists compares line by line, so a reordered key fails the
     * test even with equal values.
     */
    static final List<String> DEFAULTS = List.of(
            "positions=0,0,-2,35,35,0,1,-20,12,32,-20,12,1,-24,0,31,-24,0,-13,34,-1,25,20,12,1,-14,20,0,0,0,0,0,0,-2,22,-14,0,0,15",
            "rotations=0,0,0,0,0,90,0,-90,0,0,-90,0,0,-90,-30,0,-90,-30,0,0,-35,0,0,45,0,-90,20,0,0,0,0,0,0,110,90,0,0,0,0",
            "scale=0,0,0,0,0,0,0,0,0,0,0,0,0",
            "TOGGLE_SLOT_MODEL=true,true,true,true,true,true,true,true,true,true,true,true,true,true",
            "slot_attachment=1-body,2-body,3-rleg,4-lleg,5-rleg,6-lleg,7-body,8-body,9-rleg,shield-body,banner-head,offhand-lleg,quiver-body",
            "slotMover=none,chest;z;+_none,chest,1;z;+_none,legs;x;-_none,legs;x;+_none,legs,3;x;-_none,legs,4;x;+_none,chest,legs,1;z;+_none,shield;z;+_none,legs,3,5;x;-_none;z;-_none;z;-_none,legs,4,6;x;+_none;z;+",
            "hideTick=200",
            "uniqueItemDisplay=empty,0,0,0,0,0,0,0,1",
            "whitelist=empty",
            "blacklist=empty",
            "CAN_CHANGE_POS_AND_ROT=true", "CAN_CHANGE_SCALE=true", "CAN_CHANGE_ATTACHMENT=true", "CAN_CHANGE_MOVERS=true",
            "CAN_CHANGE_WHITELIST=true", "CAN_CHANGE_BLACKLIST=true", "CAN_CHANGE_UNIQUE_ITEM_SETTINGS=true", "CAN_HIDE_ITEMS=true");

    @Test
    void joinConfigTick() {
        GameRun run = GameRun.run("join Alex", "config", "tick 5");
        assertTrue(run.out.contains("Loading mod weaponmaster_ydm"), run.out);
        // WMPlayerMixin gives every player, on the server and on this client, its PlayerData
        for (String side : List.of("server players: ", "client players: ")) {
            String line = run.out.lines().filter(l -> l.startsWith(side)).findFirst().orElseThrow(() -> new AssertionError(run.out));
            // With limit -1, split keeps trailing empty pieces, so pieces minus one is the number
            // of occurrences; "a IPlayerData b IPlayerData" splits into three pieces, giving 2.
            assertEquals(2, line.split("IPlayerData", -1).length - 1, line);
            assertEquals(2, line.split("\\(class_", -1).length - 1, line);
        }
        String config = run.config();
        assertEquals(DEFAULTS, settings(config));
        // The config command is expected to print the file's text verbatim, comment lines
        // included.
        assertTrue(run.out.contains(config), run.out);
        assertTrue(run.out.contains("ran 5 tick(s)"), run.out);
    }

    @Test
    void aGarbledConfigKeepsItsReadableValues() throws IOException {
        Path dir = Files.createTempDirectory("wm-game");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/weaponmaster_ydm.properties"),
                "whitelist=bow,sword\nhideTick=soon\nscale=5,5\nCAN_HIDE_ITEMS=false\nTOGGLE_SLOT_MODEL=yes\n");
        GameRun run = GameRun.run(dir, "config");
        List<String> expected = new ArrayList<>(DEFAULTS);
        expected.set(expected.indexOf("whitelist=empty"), "whitelist=bow,sword");
        expected.set(expected.indexOf("CAN_HIDE_ITEMS=true"), "CAN_HIDE_ITEMS=false");
        assertEquals(expected, settings(run.config()));
    }

    private static List<String> settings(String config) {
        return config.lines().filter(l -> !l.startsWith("#")).toList();
    }
}
