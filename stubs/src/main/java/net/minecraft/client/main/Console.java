// Stand-in for Minecraft: placeholder console of the stand-in game (echoes commands); the lead replaces it.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

public class Console {

    public static void run(BufferedReader in, PrintStream out) throws IOException {
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank() && !line.startsWith("#")) out.println("> " + line);
        }
    }
}
