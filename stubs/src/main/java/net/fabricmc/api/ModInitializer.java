// Stand-in for Fabric Loader's API: the "main" entrypoint.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {

    void onInitialize();
}
