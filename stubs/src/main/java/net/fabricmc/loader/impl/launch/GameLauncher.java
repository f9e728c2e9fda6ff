// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, starts Mixin with the mods' configs,
// makes the game class loader and calls the mods' entrypoints in it.
package net.fabricmc.loader.impl.launch;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class GameLauncher {

    static GameClassLoader gameLoader;

    /** Loads the mods and runs their "main" then "client" entrypoints; returns the game class loader. */
    public static ClassLoader launch() throws Exception {
        gameLoader = new GameClassLoader(GameLauncher.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(gameLoader);
        MixinBootstrap.init();
        List<String> main = new ArrayList<>(), client = new ArrayList<>();
        for (URL url : Collections.list(gameLoader.getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    // The environment key of a mixins entry is ignored here, so every listed
                    // config is added; Fabric Loader adds a config only on the side it names.
                    Mixins.addConfiguration(value(config, "config"));
                }
            }
            JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
            addAll(main, entrypoints, "main");
            addAll(client, entrypoints, "client");
            System.out.println("Loading mod " + mod.get("id").getAsString() + " " + mod.get("version").getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Always the client side here; Fabric Loader sets the side from the environment it was
        // started in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        gameLoader.transformer = ((StandInMixinService) MixinService.getService()).createTransformer();
        Class.forName("net.fabricmc.loader.impl.FabricLoaderImpl", true, gameLoader)
                .getMethod("runEntrypoints", List.class, List.class).invoke(null, main, client);
        return gameLoader;
    }

    private static void addAll(List<String> to, JsonObject entrypoints, String key) {
        if (entrypoints.has(key)) {
            for (JsonElement entry : entrypoints.getAsJsonArray(key)) to.add(value(entry, "value"));
        }
    }

    /** A fabric.mod.json entry is a string or an object holding it under key. */
    private static String value(JsonElement entry, String key) {
        // An entrypoint's adapter key is ignored here, so each class is created with its
        // no-argument constructor; Fabric Loader passes the value to the named language adapter.
        return entry.isJsonObject() ? entry.getAsJsonObject().get(key).getAsString() : entry.getAsString();
    }
}
