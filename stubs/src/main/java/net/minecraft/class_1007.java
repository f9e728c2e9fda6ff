// Stand-in for Minecraft's AvatarRenderer (the player renderer), with the player model.
package net.minecraft;

public class class_1007<AvatarlikeEntity extends class_11890 & class_11901> extends class_922<AvatarlikeEntity, class_10055, class_591> {
    public class_1007(class_5617.class_5618 context, boolean slim) {
        super(context, new class_591(context.method_32167(slim ? class_5602.field_27581 : class_5602.field_27577), slim), 0.5F);
    }

    @Override
    public class_10055 method_55269() {
        return new class_10055();
    }

    @Override
    public void method_62354(AvatarlikeEntity avatar, class_10055 state, float partialTick) {
        method_62604(avatar, state, partialTick);
    }

    /**
     * Only passes on to the parent here; Minecraft's player renderer also fills player-only
     * fields, such as the skin.
     */
    public void method_62604(AvatarlikeEntity avatar, class_10055 state, float partialTick) {
        super.method_62354(avatar, state, partialTick);
    }
}
