package drarivio.weaponmaster.gui.slider;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_6382;

import drarivio.weaponmaster.gui.DetailedSettingsScreen;
import drarivio.weaponmaster.gui.UniqueItemSettingScreen;
import drarivio.weaponmaster.gui.smallButton.AbstractSmallWidget;

/**
 * Slider over whole numbers from minValue to maxValue. value is the handle's place on the track, 0
 * at minValue and 1 at maxValue; clicking or dragging moves it, and the change is stored at once
 * through the open screen's setData. The face reads prefix, value and suffix.
 */
public class NewForgeSlider extends AbstractSmallWidget {
   public double value;
   public double minValue;
   public double maxValue;
   protected final class_2561 prefix;
   protected final class_2561 suffix;
   protected final boolean drawString;

   public NewForgeSlider(int x, int y, int width, int height, class_2561 prefix, class_2561 suffix, double minValue, double maxValue, double currentValue, boolean drawString) {
      super(x, y, width, height, class_2561.method_43470(""));
      this.prefix = prefix;
      this.suffix = suffix;
      this.minValue = minValue;
      this.maxValue = maxValue;
      this.drawString = drawString;
      this.value = this.snapToNearest((currentValue - minValue) / (maxValue - minValue));
      this.updateMessage();
   }

   /**
    * The number the handle stands for: 0.75 of -180..180 is 90.
    */
   public double getValue() {
      return this.value * (this.maxValue - this.minValue) + this.minValue;
   }

   public int getValueInt() {
      return (int)Math.round(this.getValue());
   }

   /**
    * Clamps a track place to 0..1 and moves it to the nearest whole number. For example 0.5025 of
    * -180..180 is 0.9, which becomes 1, so the result is 181/360.
    */
   public double snapToNearest(double value) {
      double number = Math.round(this.minValue + Math.min(Math.max(value, 0.0D), 1.0D) * (this.maxValue - this.minValue));
      number = Math.min(Math.max(number, this.minValue), this.maxValue);
      return (number - this.minValue) / (this.maxValue - this.minValue);
   }

   public void setSliderValue(double value) {
      this.value = this.snapToNearest(value);
      this.updateMessage();
   }

   public void updateMessage() {
      this.setMessage(class_2561.method_43470(this.drawString ? this.prefix.getString() + this.getValueInt() + this.suffix.getString() : ""));
   }

   public void onClick(double mouseX, double mouseY) {
      this.setValueFromMouse(mouseX);
   }

   protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
      this.setValueFromMouse(mouseX);
   }

   /**
    * The handle is 8 pixels wide and its centre follows the pointer, so the track's first and last
    * 4 pixels are its ends.
    */
   private void setValueFromMouse(double mouseX) {
      this.setSliderValue((mouseX - (this.x + 4)) / (this.width - 8));
      class_437 screen = class_310.method_1551().field_1755;
      if (screen instanceof DetailedSettingsScreen) {
         DetailedSettingsScreen.setData();
      } else if (screen instanceof UniqueItemSettingScreen) {
         UniqueItemSettingScreen.setData();
      }
   }

   /**
    * Enter and Space do nothing on a slider.
    */
   public void onPress() {
   }

   /**
    * Draws the track from the inactive texture row, the handle from the normal or hovered row, then
    * the text. Like AbstractSmallWidget, each piece is a 6-pixel top and a 7-pixel bottom strip.
    */
   public void renderButton(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y, 0.0F, 46.0F, this.width / 2, 6, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y, 200 - this.width / 2, 46.0F, this.width / 2, 6, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y + 6, 0.0F, 59.0F, this.width / 2, 7, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y + 6, 200 - this.width / 2, 59.0F, this.width / 2, 7, 256, 256);
      int handleX = this.x + (int)(this.value * (this.width - 8));
      int row = this.isHoveredOrFocused() ? 2 : 1;
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, handleX, this.y, 0.0F, 46 + row * 20, 8, 6, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, handleX, this.y + 6, 0.0F, 59 + row * 20, 8, 7, 256, 256);
      graphics.method_27534(class_310.method_1551().field_1772, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 6) / 2, this.getFGColor() | class_3532.method_15386(this.alpha * 255.0F) << 24);
   }

   public void method_37020(class_6382 narrationElementOutput) {
      this.defaultButtonNarrationText(narrationElementOutput);
   }

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}
}
