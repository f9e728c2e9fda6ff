/*
 * Defines a quiver mesh with ten arrow parts and switches those arrows on or off to match a stack
 * size. Two static builders each return a mesh: one holds a body and the arrows on a 64 by 64
 * texture, the other only the arrows on a 32 by 32 texture. Both hang everything under a root
 * child named quiver, so the constructor can take either. The constructor keeps that child, and
 * setupAnim then looks up arrow1 to arrow10 under it by name and sets a flag on each.
 */
package drarivio.weaponmaster.renderer.quiver;

import net.minecraft.class_10017;
import net.minecraft.class_12249;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * T only types the entity parameter of setupAnim; the superclass itself is parameterized on
 * class_10017.
 */
public class QuiverWithArrowsModel<T extends class_1297> extends class_583<class_10017> {

    /**
     * Two layer keys in the same namespace with the same layer name main, differing only in their
     * path.
     */
    public static final class_5601 LAYER_LOCATION = new class_5601(class_2960.method_43902("weaponmaster_ydm", "quiver_with_arrows"), "main");
    public static final class_5601 ARROWS_LAYER_LOCATION = new class_5601(class_2960.method_43902("weaponmaster_ydm", "arrows"), "main");

    /**
     * Set once in the constructor; setupAnim reaches every arrow part through it, so the flags it
     * sets stay on these part objects between calls.
     */
    public class_630 quiver;

    public QuiverWithArrowsModel(class_630 root) {
        super(root, class_12249::method_75990);

        // Both builders name their root child quiver, so this lookup finds it whichever mesh the
        // root came from; renaming it in one builder breaks this line and every lookup in
        // setupAnim.
        this.quiver = root.method_32086("quiver");
    }

    /**
     * Builds the quiver root, an unposed bone holding the body boxes, and ten arrow parts hung
     * directly on the quiver rather than on the bone.
     */
    public static class_5607 createBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        // This pose is repeated exactly in createArrowBodyLayer. The arrow offsets below are
        // measured from this part, so changing one pose and not the other puts the arrows in
        // different places in the two layers.
        class_5610 quiver = partdefinition.method_32117("quiver", class_5606.method_32108(), class_5603.method_32091(0.0F, 5.0F, 5.5F, -0.0002F, 0.0F, 0.0F));

        // Zero offset and no rotation, so this part only groups the body boxes; nothing in the
        // class reads it.
        class_5610 bone = quiver.method_32117("bone", class_5606.method_32108(), class_5603.method_32090(0.0F, 0.0F, 0.0F));

        // The +0.0002 X rotation here undoes the -0.0002 on the quiver part, since the bone adds
        // none, so the body boxes sit at zero net pitch. The 10x18x10 box has -0.25 inflation,
        // pulling each face in to give 9.5x17.5x9.5, while the 11x2x11 boxes stick out half a unit
        // past it on each side, from -5.5 to 5.5.
        bone.method_32117("quiverbody_r1", class_5606.method_32108().method_32101(20, 51).method_32098(-5.5F, 0.2F, -5.5F, 11.0F, 2.0F, 11.0F, new class_5605(0.0F))
                .method_32101(20, 51).method_32098(-5.5F, 0.2F, -5.5F, 11.0F, 2.0F, 11.0F, new class_5605(0.0F))
                .method_32101(24, 0).method_32098(-5.0F, -2.0F, -5.0F, 10.0F, 18.0F, 10.0F, new class_5605(-0.25F)), class_5603.method_32091(0.0F, 0.0F, 0.0F, 0.0002F, 0.0F, 0.0F));

        // Every arrow uses the same three boxes and differs only in its pose: a 16 by 5 plane with
        // no depth spanning x -1 to 15, a 5 by 5 plane with no width at x 0, and a 16 by 5 plane
        // with no height. Each is grown by 0.01 per side. The ten offsets have y from -4.5 to
        // -9.5, and the third rotation value runs from 1.2217 to 2.0508.
        quiver.method_32117("arrow1", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-4.2F, -5.5F, -4.2F, 0.1309F, -0.2182F, 1.3526F));

        quiver.method_32117("arrow2", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-4.5F, -6.5F, 4.5F, -0.3491F, 0.2182F, 1.3526F));

        quiver.method_32117("arrow3", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(3.1F, -4.5F, -3.2F, -0.48F, -0.1745F, 1.7453F));

        quiver.method_32117("arrow4", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(1.2F, -8.5F, -3.4F, 0.0873F, -0.2182F, 1.7017F));

        quiver.method_32117("arrow5", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(5.2F, -6.5F, 4.4F, -0.3927F, 0.1309F, 1.8326F));

        quiver.method_32117("arrow6", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(0.0F, -9.5F, 2.9F, 0.0F, 0.1309F, 1.5272F));

        quiver.method_32117("arrow7", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-5.2F, -5.5F, 0.3F, 0.0F, 0.0436F, 1.2217F));

        quiver.method_32117("arrow8", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-0.3F, -6.5F, 5.4F, 0.1745F, 0.3491F, 1.6144F));

        quiver.method_32117("arrow9", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(6.2F, -6.5F, -0.6F, 0.0873F, -0.0436F, 2.0508F));

        quiver.method_32117("arrow10", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-2.0F, -9.5F, -1.7F, 0.5672F, -0.1745F, 1.3963F));

        // The body boxes take their texture from (20, 51) and (24, 0) on this 64 by 64 sheet,
        // while the arrows use the same (0, 0) and (-5, 0) origins as in the arrow layer.
        return class_5607.method_32110(meshdefinition, 64, 64);
    }

    /**
     * Has only the quiver root and the arrows, with no bone or body, so a model built from it
     * shows nothing but the arrows that setupAnim switches on.
     */
    public static class_5607 createArrowBodyLayer() {
        class_5609 meshdefinition = new class_5609();
        class_5610 partdefinition = meshdefinition.method_32111();

        class_5610 quiver = partdefinition.method_32117("quiver", class_5606.method_32108(), class_5603.method_32091(0.0F, 5.0F, 5.5F, -0.0002F, 0.0F, 0.0F));

        // Each arrowN here repeats the boxes and pose of the same arrowN in createBodyLayer, so
        // the two layers place each arrow the same way; editing one copy alone makes them drift
        // apart.
        quiver.method_32117("arrow1", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-4.2F, -5.5F, -4.2F, 0.1309F, -0.2182F, 1.3526F));

        quiver.method_32117("arrow2", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-4.5F, -6.5F, 4.5F, -0.3491F, 0.2182F, 1.3526F));

        quiver.method_32117("arrow3", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(3.1F, -4.5F, -3.2F, -0.48F, -0.1745F, 1.7453F));

        quiver.method_32117("arrow4", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(1.2F, -8.5F, -3.4F, 0.0873F, -0.2182F, 1.7017F));

        quiver.method_32117("arrow5", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(5.2F, -6.5F, 4.4F, -0.3927F, 0.1309F, 1.8326F));

        quiver.method_32117("arrow6", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(0.0F, -9.5F, 2.9F, 0.0F, 0.1309F, 1.5272F));

        quiver.method_32117("arrow7", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-5.2F, -5.5F, 0.3F, 0.0F, 0.0436F, 1.2217F));

        quiver.method_32117("arrow8", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-0.3F, -6.5F, 5.4F, 0.1745F, 0.3491F, 1.6144F));

        quiver.method_32117("arrow9", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(6.2F, -6.5F, -0.6F, 0.0873F, -0.0436F, 2.0508F));

        quiver.method_32117("arrow10", class_5606.method_32108().method_32101(0, 0).method_32098(-1.0F, -2.5F, 0.0F, 16.0F, 5.0F, 0.0F, new class_5605(0.01F)).method_32101(0, 0).method_32098(0.0F, -2.5F, -2.5F, 0.0F, 5.0F, 5.0F, new class_5605(0.01F)).method_32101(-5, 0).method_32098(-1.0F, 0.0F, -2.5F, 16.0F, 0.0F, 5.0F, new class_5605(0.01F)), class_5603.method_32091(-2.0F, -9.5F, -1.7F, 0.5672F, -0.1745F, 1.3963F));

        // Same texture origins as the body layer but a 32 by 32 sheet, so a 16 wide face covers
        // half the sheet's width here against a quarter of it in the 64 wide layer.
        return class_5607.method_32110(meshdefinition, 32, 32);
    }

    // Shows one arrow part per arrow held, up to ten.
    public void setupAnim(int arrowStackSize, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // For any other entity the flags are not touched and keep whatever the last call on this
        // model set.
        if (entity instanceof class_1657) {
            // The loop runs exactly ten times, one pass per part, building the names arrow1 to
            // arrow10 from i + 1.
            for (int i = 0; i < 10; i++) {
                // With arrowStackSize 3, passes i = 0, 1 and 2 set arrow1 to arrow3 to true and
                // the other seven to false. Zero or a negative size sets all ten false, and any
                // size above ten sets all ten true.
                if (arrowStackSize > i) {
                    this.quiver.method_32086("arrow" + (i + 1)).field_3665 = true;
                } else {
                    this.quiver.method_32086("arrow" + (i + 1)).field_3665 = false;
                }
            }
        }
    }
}
