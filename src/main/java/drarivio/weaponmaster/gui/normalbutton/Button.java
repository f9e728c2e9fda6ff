package drarivio.weaponmaster.gui.normalbutton;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_6382;

import drarivio.weaponmaster.gui.smallButton.AbstractSmallWidget;

/**
 * Plain button with the full-height face of the widgets texture. Presses go to an OnPress callback.
 */
public class Button extends AbstractSmallWidget {
   protected final OnPress onPress;

   public Button(int x, int y, int width, int height, class_2561 message, OnPress onPress) {
      super(x, y, width, height, message);
      this.onPress = onPress;
   }

   public void onPress() {
      this.onPress.onPress(this);
   }

   /**
    * Draws two texture pieces of the whole height: the left half from u = 0 and the right half
    * ending at u = 200, in the row picked by getYImage. Text is centred, 8 pixels tall.
    */
   public void renderButton(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      int row = this.getYImage(this.isHoveredOrFocused());
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y, 0.0F, 46 + row * 20, this.width / 2, this.height, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y, 200 - this.width / 2, 46 + row * 20, this.width / 2, this.height, 256, 256);
      graphics.method_27534(class_310.method_1551().field_1772, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 8) / 2, this.getFGColor() | class_3532.method_15386(this.alpha * 255.0F) << 24);
   }

   public void method_37020(class_6382 narrationElementOutput) {
      this.defaultButtonNarrationText(narrationElementOutput);
   }

   public static interface OnPress {
      void onPress(Button button);
   }

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}
}
