/*
 * Makes a concrete toggle button on AbstractToggleWidget, passing the toggled flag and position to
 * it and handing presses, tooltip drawing and tooltip narration to callbacks fixed at
 * construction.
 */
package drarivio.weaponmaster.gui.togglebutton;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_6381;
import net.minecraft.class_6382;

import org.joml.Matrix3x2fStack;

public class ToggleButton extends AbstractToggleWidget {
   public static final OnTooltip NO_TOOLTIP = (button, matrices, mouseX, mouseY) -> {
   };
   protected final OnPress onPress;
   protected final OnTooltip onTooltip;

   public ToggleButton(int x, int y, int width, int height, class_2561 message, OnPress onPress, boolean isToggled, int position) {
      this(x, y, width, height, message, onPress, NO_TOOLTIP, isToggled, position);
   }

   /**
    * isToggled and position go unchanged to the parent constructor, while the callbacks are stored
    * here in final fields and never replaced.
    */
   public ToggleButton(int x, int y, int width, int height, class_2561 message, OnPress onPress, OnTooltip onTooltip, boolean isToggled, int position) {
      super(x, y, width, height, message, isToggled, position);
      this.onPress = onPress;
      this.onTooltip = onTooltip;
   }

   /**
    * Hands this button to the callback, which receives the ToggleButton type rather than
    * SmallButton.
    */
   public void onPress() {
      this.onPress.onPress(this);
   }

   /**
    * The tooltip callback runs after the parent's renderButton and only when isHoveredOrFocused
    * returns true.
    */
   public void renderButton(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      super.renderButton(graphics, mouseX, mouseY, partialTick);
      if (this.isHoveredOrFocused()) {
         this.renderToolTip(graphics.method_51448(), mouseX, mouseY);
      }
   }

   public void renderToolTip(Matrix3x2fStack matrices, int mouseX, int mouseY) {
      this.onTooltip.onTooltip(this, matrices, mouseX, mouseY);
   }

   /**
    * Adds the parent's default button narration first, then any tooltip entries the callback
    * supplies; NO_TOOLTIP supplies none.
    */
   public void method_37020(class_6382 narrationElementOutput) {
      this.defaultButtonNarrationText(narrationElementOutput);
      this.onTooltip.narrateTooltip((tooltip) -> {
         narrationElementOutput.method_37034(class_6381.field_33790, tooltip);
      });
   }

   public static interface OnPress {
      void onPress(ToggleButton button);
   }

   public interface OnTooltip {
      void onTooltip(ToggleButton button, Matrix3x2fStack matrices, int mouseX, int mouseY);

      default void narrateTooltip(Consumer<class_2561> output) {
      }
   }

	/**
	 * These accessors read and write the x and y fields inherited from the parent.
	 */
	public void method_46421(int newX) {
		x = newX;
	}

	public void method_46419(int newY) {
		y = newY;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	/**
	 * Does nothing with the consumer.
	 */
	public void method_48206(Consumer<class_339> object) {}
}
