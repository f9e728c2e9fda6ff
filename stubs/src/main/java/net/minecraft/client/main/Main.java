// Stand-in for Minecraft's client start (net.minecraft.client.main.Main) as Fabric Loader runs it:
// loads the game with the mods through GameLauncher, then reads commands for the Console.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.launch.GameLauncher;

public class Main {

    /** Commands from the file named as first argument, else from standard input. */
    public static void main(String[] args) {
        int code = 0;
        try (BufferedReader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0]))
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
            ClassLoader game = GameLauncher.launch();
            Class.forName("net.minecraft.client.main.Console", true, game)
                    .getMethod("run", BufferedReader.class, PrintStream.class).invoke(null, in, System.out);
        } catch (Throwable t) {
            (t instanceof InvocationTargetException e ? e.getCause() : t).printStackTrace();
            code = 1;
        }
        System.out.flush();
        System.exit(code);
    }
}
