/*
 * Sync tests that run the game with scripted commands, optionally from a prepared config, and read
 * the result from the [net] log lines and from the data command's dump of each side's PlayerData.
 * runWithConfig writes the config before the game starts, and field pulls one field's printed
 * value for a side and player. bracketed turns a comma list into that printed form so the two
 * compare as strings.
 */
package drarivio.weaponmaster;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** Sync of every player's settings between the server and the client, through the start. */
class SyncTest {

    /**
     * Thirteen repeats of 5,6,7 give 39 entries, as many as the default positions, so only the
     * values differ from the default.
     */
    static final String POSITIONS = "5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7,5,6,7";

    static GameRun runWithConfig(String config, String... commands) throws IOException {
        Path dir = Files.createTempDirectory("wm-sync");
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/weaponmaster_ydm.properties"), config);
        return GameRun.run(dir, commands);
    }

    /** The value of a PlayerData field as `data` printed it for that side and player. */
    static String field(GameRun run, String side, String field) {
        // (?s) lets .*? cross line ends, and being lazy it stops at the first two-space-indented
        // line naming the field after the side's first getPlayerData block; the value is the rest
        // of that line.
        Matcher m = Pattern.compile("(?s)" + side + ": getPlayerData \\{.*?\\n  " + field + " = ([^\\n]*)").matcher(run.out);
        assertTrue(m.find(), side + " " + field + " missing in:\n" + run.out);
        return m.group(1);
    }

    static String bracketed(String csv) {
        // "5,6,7" becomes "[5, 6, 7]", the form the dump prints int arrays in.
        return "[" + csv.replace(",", ", ") + "]";
    }

    @Test
    void joinSendsTheClientSettingsToTheServerAndEveryPlayer() throws IOException {
        GameRun run = runWithConfig("positions=" + POSITIONS + "\n", "join alice", "tick 2", "data");
        assertTrue(run.out.contains("[net] s2c weaponmaster_ydm:rdfc-c -> player "), run.out);
        assertTrue(run.out.contains("[net] c2s weaponmaster_ydm:pos1-s <- player "), run.out);
        // The full chain: the server sends rdfc-c, the client answers with its positions on
        // pos1-s, and the server relays them to alice on pos1-c.
        assertTrue(run.out.contains("[net] s2c weaponmaster_ydm:pos1-c -> alice (no client) "), run.out);
        assertEquals(bracketed(POSITIONS), field(run, "server player", "positions"));
        assertEquals(bracketed(POSITIONS), field(run, "client player", "positions"));
    }

    @Test
    void theClientAsksOnceForEachRemotePlayerAndTheServerAnswersWithAll() {
        GameRun run = GameRun.run("join alice", "tick 50");
        int request = run.out.indexOf("[net] c2s weaponmaster_ydm:rpd1-s <- player");
        assertTrue(request > 0, run.out);
        // indexOf equal to lastIndexOf means the request appears exactly once in the whole run.
        assertEquals(request, run.out.lastIndexOf("[net] c2s weaponmaster_ydm:rpd1-s"));
        for (String id : new String[] {"pos1-c", "rot1-c", "scale1-c", "tgl1-c", "is1-c", "ss1-c", "sa1-c", "sm1-c", "bl1-c", "wl1-c", "uis1-c"}) {
            // Searching from the request's index makes each answer count only if it comes after
            // the request.
            assertTrue(run.out.indexOf("[net] s2c weaponmaster_ydm:" + id + " -> player ", request) > 0, id);
        }
    }

    @Test
    void inventoryChangesOnTheServerReachTheClientCopyOfThatPlayer() {
        GameRun run = GameRun.run("join alice", "give alice 0 bow", "give alice 1 arrow 5", "give alice offhand shield",
                "give alice 2 crossbow", "give alice 3 firework_rocket", "select alice 3", "tick 2", "data alice",
                "send c2s weaponmaster_ydm:ss1-s i:6 from alice", "send c2s weaponmaster_ydm:is1-s i:3 i:2 from alice", "tick");
        String inventory = field(run, "client alice", "inventory");
        assertTrue(inventory.startsWith("[1 bow, 1 arrow, "), inventory);
        assertTrue(inventory.endsWith(", 1 shield, 1 arrow, 0 air, 0 air]"), inventory);
        // The only data command runs before the two c2s sends, so the dump shows the state left by
        // the give and select commands, with slot 3 held.
        assertEquals("3", field(run, "client alice", "selectedSlot"));
        // the first weapon's projectile stays, though the crossbow after it would shoot the held rocket
        assertEquals(1, run.out.split("-> player ItemStackCPacket\\[itemID=\\d+, slot=10,").length - 1, run.out);
        // what a client sends of its own slot and items is relayed to every player
        assertTrue(run.out.contains("-> player SelectedSlotCPacket[value=6"), run.out);
        assertTrue(run.out.contains("-> player ItemStackCPacket[itemID=3, slot=2"), run.out);
    }

    @Test
    void copyServerSettingsSendsTheServerConfigWithSetconfig() throws IOException {
        GameRun run = runWithConfig("positions=" + POSITIONS + "\n", "join", "tick 2",
                "send c2s weaponmaster_ydm:gscs1-s i:0", "tick 2", "data");
        // gscs1-s is answered with the server's own config marked setconfig=true, which the client
        // then stores as its positions.
        assertTrue(run.out.contains("PositionsCPacket[value=" + POSITIONS + ", setconfig=true"), run.out);
        assertEquals(bracketed(POSITIONS), field(run, "client player", "positions"));
    }

    @Test
    void respawnKeepsThePlayersData() throws IOException {
        GameRun run = runWithConfig("positions=" + POSITIONS + "\n", "join", "tick 2", "respawn", "data");
        assertTrue(run.out.contains("respawned player"), run.out);
        assertEquals(bracketed(POSITIONS), field(run, "server player", "positions"));
    }

    @Test
    void leavingEndsMultiplayerUntilTheNextServerAsksForData() {
        GameRun run = GameRun.run("join", "tick 2", "leave", "join", "key V", "screen", "tick", "screen");
        // screens[1] is printed right after rejoining and pressing V, before any tick, and
        // screens[2] one tick later, once the server has had a tick to ask for data again.
        String[] screens = run.out.split("> screen\n");
        assertFalse(screens[1].contains("Copy server settings"), screens[1]);
        assertTrue(screens[2].contains("Copy server settings"), screens[2]);
    }

    @Test
    void aServerRuleReplacesTheClientValueInWhatIsStoredAndBroadcast() throws IOException {
        String rules = "positions=" + POSITIONS + "\nCAN_CHANGE_POS_AND_ROT=false\nCAN_CHANGE_WHITELIST=false\nwhitelist=sword\n";
        GameRun run = runWithConfig(rules, "join alice", "tick 2", "send c2s weaponmaster_ydm:pos1-s s:9,9,9", "send c2s weaponmaster_ydm:rot1-s s:9,9,9",
                "send c2s weaponmaster_ydm:wl1-s s:bow", "tick 2", "data");
        assertEquals(bracketed(POSITIONS), field(run, "server player", "positions"));
        // The broadcast carries the server's POSITIONS with setconfig=false, not the client's
        // 9,9,9.
        assertTrue(run.out.contains("-> alice (no client) PositionsCPacket[value=" + POSITIONS + ", setconfig=false"), run.out);
        assertFalse(run.out.contains("PositionsCPacket[value=9"), run.out);
        assertFalse(run.out.contains("RotationsCPacket[value=9"), run.out);
        assertTrue(field(run, "server player", "rotations").startsWith("[0, 0, 0, 0, 0, 90, "), run.out);
        // With CAN_CHANGE_WHITELIST=false, the server's sword replaces the sent bow on the client
        // too.
        assertEquals("sword", field(run, "client player", "whitelist"));
    }

    @Test
    void unparsableNumbersEmptyListsAndUnknownPlayers() {
        GameRun run = GameRun.run("join", "tick 2", "send c2s weaponmaster_ydm:pos1-s s:10,x,30",
                "send c2s weaponmaster_ydm:bl1-s s:", "tick 2",
                "send s2c weaponmaster_ydm:pos1-c s:1,2,3 b:true s:00000000-0000-0000-0000-000000000000", "tick 1", "data");
        // The unparsable x becomes 0 in its own place on both sides, so the list keeps its three
        // entries.
        assertEquals("[10, 0, 30]", field(run, "server player", "positions"));
        assertEquals("[10, 0, 30]", field(run, "client player", "positions"));
        // An empty bl1-s value leaves the blacklist at its default text.
        assertEquals("empty", field(run, "server player", "blacklist"));
        assertEquals("empty", field(run, "client player", "blacklist"));
        // The s2c pos1-c send for an id string no player has must change nothing and print no
        // error.
        assertFalse(run.out.contains("error:"), run.out);
    }
}
