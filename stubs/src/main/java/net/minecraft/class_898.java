// Stand-in for Minecraft's EntityRenderDispatcher: knows the renderer of each entity (here: players only).
package net.minecraft;

public class class_898 {
    private final class_1007<class_742> playerRenderer;

    public class_898() {
        playerRenderer = new class_1007<>(new class_5617.class_5618(class_310.method_1551().method_31974()), false);
    }

    @SuppressWarnings("unchecked")
    public <E extends class_1297> class_897<? super E, ?> method_3953(E entity) {
        if (entity instanceof class_742) return (class_897<? super E, ?>) (class_897<?, ?>) playerRenderer;
        throw new IllegalArgumentException("No renderer for " + entity.getClass().getSimpleName());
    }
}
