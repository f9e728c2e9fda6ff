package drarivio.weaponmaster.gui.togglebutton;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;

import drarivio.weaponmaster.gui.smallButton.AbstractSmallWidget;

/**
 * Base for toggle buttons: a full-height face that shows the toggle state, which the screens flip
 * and read through the public toggle field. Subclasses supply onPress.
 */
public abstract class AbstractToggleWidget extends AbstractSmallWidget {
   /**
    * The screens pass 1 for the body-part buttons and the selected slot's mover button, else 0.
    * The face does not depend on it.
    */
   protected final int position;

   public AbstractToggleWidget(int x, int y, int width, int height, class_2561 message, boolean isToggled, int position) {
      super(x, y, width, height, message);
      this.toggle = isToggled;
      this.position = position;
   }

   /**
    * A toggled button is drawn in the highlighted texture row with yellow text, an untoggled one
    * like a plain button. Both halves span the whole height.
    */
   public void renderButton(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      int row = this.toggle && this.active ? 2 : this.getYImage(this.isHoveredOrFocused());
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y, 0.0F, 46 + row * 20, this.width / 2, this.height, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y, 200 - this.width / 2, 46 + row * 20, this.width / 2, this.height, 256, 256);
      int color = this.toggle && this.active ? 0xFFFF55 : this.getFGColor();
      graphics.method_27534(class_310.method_1551().field_1772, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 8) / 2, color | class_3532.method_15386(this.alpha * 255.0F) << 24);
   }
}
