/*
 * Test helper that launches the game's main class in a child JVM with this test's classpath,
 * working in a game directory. It writes the given commands to the game's standard input, waits
 * for it to exit, and keeps the directory and everything the game printed. The one-argument run
 * makes a fresh temporary directory. config() reads the mod's properties file from whichever
 * directory was used, so it only has content once the game has written it.
 */
package drarivio.weaponmaster;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/** Runs the start (net.minecraft.client.main.Main) in its own process, commands on stdin. */
public final class GameRun {

    public final Path dir;
    public final String out;

    private GameRun(Path dir, String out) {
        this.dir = dir;
        this.out = out;
    }

    public static GameRun run(String... commands) {
        try {
            return run(Files.createTempDirectory("wm-game"), commands);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static GameRun run(Path gameDir, String... commands) {
        try {
            Files.createDirectories(gameDir);
            File log = File.createTempFile("wm-out", ".txt");
            log.deleteOnExit();
            String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
            // Standard error is merged into the same log file, so out holds both streams in one
            // text.
            Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                    "net.minecraft.client.main.Main")
                    .directory(gameDir.toFile()).redirectErrorStream(true).redirectOutput(log).start();
            try (OutputStream in = p.getOutputStream()) {
                // All commands go in one write, each ended by a newline, and closing the stream
                // then gives the game end of input after the last one.
                in.write((String.join("\n", commands) + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the process ended before reading all its input; its output tells why
            }
            boolean ended = p.waitFor(60, TimeUnit.SECONDS);
            // A hung process is killed and awaited before the log is read, so the failure message
            // holds all it printed.
            if (!ended) p.destroyForcibly().waitFor();
            String out = Files.readString(log.toPath());
            if (!ended) fail("the game did not end within 60 s:\n" + out);
            if (p.exitValue() != 0) fail("the game exited with " + p.exitValue() + ":\n" + out);
            return new GameRun(gameDir, out);
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The config file's text. */
    public String config() {
        try {
            return Files.readString(dir.resolve("config/weaponmaster_ydm.properties"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
