/*
 * Runs whole games through GameRun. game writes an optional config and joins with a second player,
 * alice. It then sends this client her toggles, positions and rotations as server packets before
 * the test's own commands run. render picks out what one render call printed for one player, so
 * each test compares whole submission lines, with positions in pixels and scale as a factor. In
 * the dump the local player is named "player".
 */
package drarivio.weaponmaster.itemlayers;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import drarivio.weaponmaster.GameRun;

/**
 * Each job of the item layer, run from the start and read off `render`: for the local player, with
 * its config file, and for alice, a remote player whose settings reach this client as the server
 * sends them.
 */
class ItemLayerJobsTest {

    /**
     * Java's name-based UUID of "OfflinePlayer:alice", the id an offline-mode server gives a
     * player named alice, so the packets below refer to her.
     */
    static final String ALICE = UUID.nameUUIDFromBytes("OfflinePlayer:alice".getBytes(StandardCharsets.UTF_8)).toString();
    /**
     * Thirteen x,y,z triples, one per slot in slot order. On the body part a triple divided by ten
     * is the rendered spot: slot 2's 35,35,0 renders at (3.5, 3.5, 0.0).
     */
    static final String POS = "0,0,-2,35,35,0,1,-20,12,32,-20,12,1,-24,0,31,-24,0,-13,34,-1,25,20,12,1,-14,20,0,0,0,0,0,0,-2,22,-14,0,0,15";
    /**
     * Rotations in degrees, again thirteen triples; they show unchanged in render lines, as slot
     * 5's 0,-90,-30 does.
     */
    static final String ROT = "0,0,0,0,0,90,0,-90,0,0,-90,0,0,-90,-30,0,-90,-30,0,0,-35,0,0,45,0,-90,20,0,0,0,0,0,0,110,90,0,0,0,0";
    /**
     * Fourteen toggles, all on.
     */
    static final String ALL_ON = "1,1,1,1,1,1,1,1,1,1,1,1,1,1";

    /** A packet the server sends this client about alice. */
    static String toAlice(String id, String field) {
        // The field is followed by a false flag and alice's id as a string.
        return "send s2c weaponmaster_ydm:" + id + " " + field + " b:false s:" + ALICE;
    }

    /** Joins with alice, gives alice the default places and the toggles, runs the commands. */
    static GameRun game(String config, String toggles, String... commands) throws IOException {
        Path dir = Files.createTempDirectory("wm-game");
        // With null no config file is written, so the local player runs on the mod's defaults.
        if (config != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(dir.resolve("config/weaponmaster_ydm.properties"), config);
        }
        // Alice's three packets come after join and two ticks and before any test command, so
        // every test starts from her defaults.
        List<String> all = new ArrayList<>(List.of("join alice", "tick 2", toAlice("tgl1-c", "y:" + toggles),
                toAlice("pos1-c", "s:" + POS), toAlice("rot1-c", "s:" + ROT)));
        all.addAll(List.of(commands));
        return GameRun.run(dir, all.toArray(String[]::new));
    }

    /** What the n-th `render` printed for a player, one line a submission. */
    static List<String> render(GameRun run, String player, int n) {
        // Part 0 is the output before the first render, so n = 1 is the first render; the assert
        // fails with the whole output when fewer renders ran.
        String[] renders = run.out.split("> render\n");
        assertTrue(renders.length > n, run.out);
        List<String> lines = new ArrayList<>();
        boolean in = false;
        for (String line : renders[n].lines().toList()) {
            // A "player <name> (" header turns collection on only for that exact name. Indented
            // lines under it are submissions except the "  layer" headers, and the next command
            // echo ends the render.
            if (line.startsWith("player ")) in = line.startsWith("player " + player + " (");
            else if (in && line.startsWith("  ") && !line.startsWith("  layer")) lines.add(line.trim());
            else if (line.startsWith("> ")) break;
        }
        return lines;
    }

    static void assertShows(List<String> lines, String... expected) {
        assertEquals(List.of(expected), lines);
    }

    @Test
    void hotbarItemsOnTheirPartsButNotTheHeldOne() throws IOException {
        // Scale entry 2 is 50, so the iron sword in slot 2 renders at 1.50. For both players the
        // stick in held slot 0 is not drawn.
        GameRun run = game("scale=0,50,0,0,0,0,0,0,0,0,0,0,0\n", ALL_ON, "give 0 stick", "give 1 iron_sword", "give 2 diamond_sword",
                "give alice 0 stick", "give alice 4 iron_sword", "tick 2", "render");
        assertShows(render(run, "player", 1),
                "item minecraft:iron_sword (fixed) on body at (3.5, 3.5, 0.0) px rot (0.0, 0.0, 90.0) scale 1.50",
                "item minecraft:diamond_sword (fixed) on right_leg at (-1.8, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
        // Alice's sword in slot 5 takes slot 5's place on right_leg with rotation 0,-90,-30.
        assertShows(render(run, "alice", 1),
                "item minecraft:iron_sword (fixed) on right_leg at (-1.8, 9.6, 0.0) px rot (0.0, -90.0, -30.0) scale 1.00");
    }

    @Test
    void toggledOffSlotsAndListedItemsShowNothing() throws IOException {
        // Locally, slot 2 is off, diamond_sword matches the blacklist word diamond, and stick
        // misses the whitelist, which leaves only the bow. For alice, toggle 4 is off and hides
        // her bow, her blacklist hides the iron sword, and her stick shows because no whitelist
        // was sent for her.
        GameRun run = game("TOGGLE_SLOT_MODEL=true,false,true,true,true,true,true,true,true,true,true,true,true,true\n"
                + "whitelist=sword,bow\nblacklist=diamond\n", "1,1,1,0,1,1,1,1,1,1,1,1,1,1",
                "give 1 iron_sword", "give 2 diamond_sword", "give 3 bow", "give 4 stick", "select 8",
                toAlice("bl1-c", "s:iron"), "give alice 1 iron_sword", "give alice 2 stick", "give alice 3 bow", "tick 2", "render");
        assertShows(render(run, "player", 1), "item minecraft:bow (fixed) on left_leg at (5.1, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
        assertShows(render(run, "alice", 1), "item minecraft:stick (fixed) on right_leg at (-1.8, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
    }

    @Test
    void moversShiftForArmourAndShownSlots() throws IOException {
        // select 8 moves the held slot to an empty one, so the stick in slot 1 is drawn.
        GameRun run = game(null, ALL_ON, "give 0 stick", "give 1 iron_sword", "select 8", "give alice 2 bow", "tick 2", "render",
                "wear chest diamond_chestplate", "wear alice legs diamond_leggings", "tick 2", "render");
        // Without armour the stick sits at z -0.2 (its -2), while the sword is already 1.0 forward
        // of its default 0 with the stick shown. The chestplate adds 1.0 to both, and alice's
        // leggings move her bow 1.0 along -x.
        assertShows(render(run, "player", 1),
                "item minecraft:stick (fixed) on body at (0.0, 0.0, -0.2) px rot (0.0, 0.0, 0.0) scale 1.00",
                "item minecraft:iron_sword (fixed) on body at (3.5, 3.5, 1.0) px rot (0.0, 0.0, 90.0) scale 1.00");
        assertShows(render(run, "player", 2),
                "item minecraft:stick (fixed) on body at (0.0, 0.0, 0.8) px rot (0.0, 0.0, 0.0) scale 1.00",
                "item minecraft:iron_sword (fixed) on body at (3.5, 3.5, 2.0) px rot (0.0, 0.0, 90.0) scale 1.00");
        assertShows(render(run, "alice", 1), "item minecraft:bow (fixed) on right_leg at (-1.8, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
        assertShows(render(run, "alice", 2), "item minecraft:bow (fixed) on right_leg at (-2.8, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
    }

    @Test
    void uniqueEntryAddsItsValuesInItsSlot() throws IOException {
        // The local entry adds 10 to slot 2's Pos X and 50 to its scale, giving 3.5 + 1.0 = 4.5
        // and 1.50; the sword in slot 3 is unchanged. Alice's entry for slot 3 adds 10 to z and 30
        // to rot z, giving 1.2 + 1.0 = 2.2 and 0 + 30.
        GameRun run = game("uniqueItemDisplay=iron_sword,10,0,0,0,0,0,50,2\n", ALL_ON, "give 1 iron_sword", "give 2 iron_sword", "select 8",
                toAlice("uis1-c", "s:stick,0,0,10,0,0,30,0,3"), "give alice 1 stick", "give alice 2 stick", "tick 2", "render");
        assertShows(render(run, "player", 1),
                "item minecraft:iron_sword (fixed) on body at (4.5, 3.5, 0.0) px rot (0.0, 0.0, 90.0) scale 1.50",
                "item minecraft:iron_sword (fixed) on right_leg at (-1.8, 10.0, 1.2) px rot (0.0, -90.0, 0.0) scale 1.00");
        assertShows(render(run, "alice", 1),
                "item minecraft:stick (fixed) on body at (3.5, 3.5, 0.0) px rot (0.0, 0.0, 90.0) scale 1.00",
                "item minecraft:stick (fixed) on right_leg at (-1.8, 10.0, 2.2) px rot (0.0, -90.0, 30.0) scale 1.00");
    }

    @Test
    void quiverShowsTheArrowsHeldUpToTen() throws IOException {
        GameRun run = game(null, ALL_ON, "give 1 bow", "select 0", "give alice 2 crossbow", "tick 2", "render",
                "give 8 arrow 15", "give alice 3 arrow 3", "tick 2", "render", "give 8 arrow 3", "tick 2", "render");
        // Before any arrows are given, neither player draws a quiver model.
        assertTrue(render(run, "player", 1).stream().noneMatch(l -> l.startsWith("model")), run.out);
        assertTrue(render(run, "alice", 1).stream().noneMatch(l -> l.startsWith("model")), run.out);
        String quiver = "model QuiverWithArrowsModel entity_cutout_no_cull(weaponmaster_ydm:textures/entity/quiver.png) parts [quiverbody_r1]"
                + " on body at (0.0, 0.0, 1.5) px rot (0.0, 0.0, 0.0) scale 1.00";
        String arrows = "model QuiverWithArrowsModel entity_cutout_no_cull(minecraft:textures/entity/projectiles/arrow.png) parts %s"
                + " on body at (0.0, 0.0, 1.5) px rot (0.0, 0.0, 0.0) scale 1.00";
        // 15 arrows give ten arrow parts, the cap, and these are drawn after the quiver body as
        // the last two lines.
        List<String> ten = render(run, "player", 2);
        assertEquals(List.of(quiver, String.format(arrows, "[arrow1, arrow2, arrow3, arrow4, arrow5, arrow6, arrow7, arrow8, arrow9, arrow10]")),
                ten.subList(ten.size() - 2, ten.size()));
        List<String> three = render(run, "player", 3);
        assertEquals(String.format(arrows, "[arrow1, arrow2, arrow3]"), three.get(three.size() - 1));
        // another client's inventory is not sent to this one: it knows the projectile, not how many
        List<String> remote = render(run, "alice", 2);
        // Alice's 3 arrows therefore show as a single arrow part.
        assertEquals(List.of(quiver, String.format(arrows, "[arrow1]")), remote.subList(remote.size() - 2, remote.size()));
    }
}
