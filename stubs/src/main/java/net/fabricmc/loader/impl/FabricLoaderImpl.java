// Stand-in for Fabric Loader: the loader as the game sees it, and the call of the mods' entrypoints.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLoaderImpl implements FabricLoader {

    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    /** Called by the launcher, inside the game class loader. */
    public static void runEntrypoints(List<String> main, List<String> client) throws ReflectiveOperationException {
        for (String name : main) ((ModInitializer) create(name)).onInitialize();
        for (String name : client) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getConstructor().newInstance();
    }

    @Override
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("user.dir"), "config");
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
