// Stand-in for Fabric Loader's API.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {

    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The config folder under the game folder, made if missing. */
    Path getConfigDir();
}
