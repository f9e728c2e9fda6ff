// Stand-in for Fabric API's EntityModelLayerRegistry: adds a model layer's definition to the game's.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private EntityModelLayerRegistry() {
    }

    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        class_5599.ROOTS.put(modelLayer, provider::createModelData);
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
