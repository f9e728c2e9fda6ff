// Stand-in for Minecraft's SimpleSoundInstance (PositionedSoundInstance).
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_2960 id;
    private final float pitch;

    private class_1109(class_2960 id, float pitch) {
        this.id = id;
        this.pitch = pitch;
    }

    /** A sound heard the same everywhere, as interface clicks are. */
    public static class_1109 method_47978(class_6880<class_3414> sound, float pitch) {
        return new class_1109(sound.comp_349().comp_3319(), pitch);
    }

    @Override
    public class_2960 method_4775() {
        return id;
    }

    @Override
    public String toString() {
        return id + (pitch == 1.0F ? "" : " pitch " + pitch);
    }
}
