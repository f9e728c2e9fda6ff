/*
 * Provides a small clickable widget base that draws a two-strip button from WIDGETS_LOCATION and
 * turns mouse and key input into an onPress call. Each render pass first recomputes isHovered from
 * the mouse position, then calls renderButton, which picks a texture row from the active, hover
 * and focus state. A mouse press must pass the active/visible check, the left-button filter and
 * the bounds test before the click sound plays and onClick calls the abstract onPress. Enter,
 * Space and keypad Enter go straight to onPress, and focus, hover and active state also drive the
 * text color and the narration.
 */
package drarivio.weaponmaster.gui.smallButton;

import net.minecraft.class_10799;
import net.minecraft.class_1109;
import net.minecraft.class_1144;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4587;
import net.minecraft.class_5250;
import net.minecraft.class_6379;
import net.minecraft.class_6381;
import net.minecraft.class_6382;
import net.minecraft.class_8021;
import net.minecraft.class_8030;

import org.lwjgl.glfw.GLFW;

import drarivio.weaponmaster.gui.OldGuiEventListener;

public abstract class AbstractSmallWidget implements class_4068, class_364, class_8021, class_6379, OldGuiEventListener {
   public static final class_2960 WIDGETS_LOCATION = class_2960.method_43902("weaponmaster_ydm", "textures/gui/widgets.png");
   protected int width;
   protected int height;
   public int x;
   public int y;
   private class_2561 message;
   /**
    * Recomputed only while the widget is drawn and visible, so it holds the result of the last
    * visible frame and stays stale while hidden.
    */
   protected boolean isHovered;
   public boolean active = true;
   public boolean visible = true;
   /**
    * Opacity for the label text only; renderButton scales it to 0-255 and places it in the top
    * byte of the text color.
    */
   protected float alpha = 1.0F;
   /**
    * Flipped by changeFocus and set directly by method_25365; it affects the texture row, the
    * narration usage hint and the narration priority.
    */
   private boolean focused;
   public boolean toggle;

   public AbstractSmallWidget(int x, int y, int width, int height, class_2561 message) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.message = message;
   }

   public int method_25364() {
      return this.height;
   }

   /**
    * Inactive wins over hover: an inactive widget uses row 0 even under the mouse, while an active
    * one uses row 2 when hovered or focused and row 1 otherwise.
    */
   protected int getYImage(boolean isHovered) {
      int row = 1;
      if (!this.active) {
         row = 0;
      } else if (isHovered) {
         row = 2;
      }

      return row;
   }

   public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      if (this.visible) {
         // Bounds are half-open: with x = 10 and width = 20, mouseX 10 through 29 counts as
         // hovered and 30 does not.
         this.isHovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
         this.renderButton(graphics, mouseX, mouseY, partialTick);
      }

   }

   protected class_5250 createNarrationMessage() {
      return wrapDefaultNarrationMessage(this.getMessage());
   }

   public static class_5250 wrapDefaultNarrationMessage(class_2561 message) {
      return class_2561.method_43469("gui.narrate.button", message);
   }

   public void renderButton(class_332 graphics, int mouseX, int mouseY, float partialTick) {
      class_310 minecraft = class_310.method_1551();
      class_327 font = minecraft.field_1772;
      int row = this.getYImage(this.isHoveredOrFocused());
      // Texture rows start at v = 46 + row * 20 for the top strip. For example, hovered (row = 2)
      // gives v = 86.
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y, 0.0F, 46 + row * 20, this.width / 2, 6, 256, 256);
      // The right half is read so that it ends at texture column 200; for width 40 it starts at u
      // = 180 and covers 20 pixels.
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y, 200 - this.width / 2, 46 + row * 20, this.width / 2, 6, 256, 256);
      // The bottom strip starts 13 pixels lower than the top strip in the same row band. For
      // example, row = 1 gives v = 79.
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x, this.y + 6, 0.0F, 59 + row * 20, this.width / 2, 7, 256, 256);
      graphics.method_25290(class_10799.field_56883, WIDGETS_LOCATION, this.x + this.width / 2, this.y + 6, 200 - this.width / 2, 59 + row * 20, this.width / 2, 7, 256, 256);
      // The label is centered on the horizontal middle and drawn at y + (height - 6) / 2, so
      // height 13 gives y + 3. Alpha 1.0 ORs 0xFF000000 into the color, which turns the default
      // 0xFFFFFF into 0xFFFFFFFF.
      graphics.method_27534(font, this.getMessage(), this.x + this.width / 2, this.y + (this.height - 6) / 2, this.getFGColor() | class_3532.method_15386(this.alpha * 255.0F) << 24);
   }

   protected void renderBg(class_4587 poseStack, class_310 minecraft, int mouseX, int mouseY) {
   }

   public void onRelease(double mouseX, double mouseY) {
   }

   protected void onDrag(double mouseX, double mouseY, double dragX, double dragY) {
   }

   /**
    * A press is consumed only when the widget is active and visible, the button is the left one
    * and clicked accepts the point; the sound plays before onClick, which leads to onPress.
    */
   public boolean method_25402(class_11909 pEvent, boolean pDoubleClick) {
      double mouseX = pEvent.comp_4798();
      double mouseY = pEvent.comp_4799();
      int button = pEvent.method_74245();
      if (this.active && this.visible) {
         if (this.isValidClickButton(button)) {
            if (this.clicked(mouseX, mouseY)) {
               this.playDownSound(class_310.method_1551().method_1483());
               this.onClick(mouseX, mouseY);
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Unlike a press, a release checks neither state nor position: any left-button release calls
    * onRelease and is reported as handled.
    */
   public boolean method_25406(class_11909 pEvent) {
      double mouseX = pEvent.comp_4798();
      double mouseY = pEvent.comp_4799();
      int button = pEvent.method_74245();
      if (this.isValidClickButton(button)) {
         this.onRelease(mouseX, mouseY);
         return true;
      } else {
         return false;
      }
   }

   protected boolean isValidClickButton(int button) {
      return button == 0;
   }

   /**
    * Drags follow the same rule as releases and forward every left-button drag to onDrag with the
    * deltas unchanged.
    */
   public boolean method_25403(class_11909 pEvent, double pDragX, double pDragY) {
      double mouseX = pEvent.comp_4798();
      double mouseY = pEvent.comp_4799();
      int button = pEvent.method_74245();
      if (this.isValidClickButton(button)) {
         this.onDrag(mouseX, mouseY, pDragX, pDragY);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Matches method_25405 exactly; both reject hidden or inactive widgets before the half-open
    * bounds test.
    */
   protected boolean clicked(double mouseX, double mouseY) {
      return this.active && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
   }

   public boolean isHoveredOrFocused() {
      return this.isHovered || this.focused;
   }

   /**
    * The argument does not choose the new state: each accepted call flips focus, notifies
    * onFocusedChanged and returns the new value, while a hidden or inactive widget keeps its focus
    * and returns false.
    */
   public boolean changeFocus(boolean focus) {
      if (this.active && this.visible) {
         this.focused = !this.focused;
         this.onFocusedChanged(this.focused);
         return this.focused;
      } else {
         return false;
      }
   }

   protected void onFocusedChanged(boolean focused) {
   }

   public boolean method_25405(double mouseX, double mouseY) {
      return this.active && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
   }

   public void renderToolTip(class_4587 poseStack, int mouseX, int mouseY) {
   }

   public void playDownSound(class_1144 handler) {
      handler.method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
   }

   public int method_25368() {
      return this.width;
   }

   public void setWidth(int value) {
      this.width = value;
   }

   public void setHeight(int value) {
      this.height = value;
   }

   public void setAlpha(float value) {
      this.alpha = value;
   }

   public void setMessage(class_2561 message) {
      this.message = message;
   }

   public class_2561 getMessage() {
      return this.message;
   }

   public boolean method_25370() {
      return this.focused;
   }

   public boolean method_37303() {
      return this.visible && this.active;
   }

   public void method_25365(boolean focused) {
      this.focused = focused;
   }

   /**
    * Holds an explicit text color, or UNSET_FG_COLOR to fall back to the state-based default in
    * getFGColor.
    */
   protected int packedFGColor = UNSET_FG_COLOR;

   /**
    * An explicit color is returned whatever the state; otherwise active widgets use 0xFFFFFF and
    * inactive ones 0xA0A0A0. Passing -1 to setFGColor has the same effect as clearFGColor.
    */
   public int getFGColor() {
      if (this.packedFGColor != UNSET_FG_COLOR) {
         return this.packedFGColor;
      } else {
         return this.active ? 0xFFFFFF : 0xA0A0A0;
      }
   }

   public void setFGColor(int color) {
      this.packedFGColor = color;
   }

   public void clearFGColor() {
      this.packedFGColor = UNSET_FG_COLOR;
   }

   /**
    * Focus takes precedence over hover, so a focused widget under the mouse reports the focused
    * value; when neither holds, the third value is returned.
    */
   public class_6379.class_6380 method_37018() {
      if (this.focused) {
         return class_6379.class_6380.field_33786;
      } else {
         return this.isHovered ? class_6379.class_6380.field_33785 : class_6379.class_6380.field_33784;
      }
   }

   /**
    * The message, wrapped with the gui.narrate.button key, comes first; a usage hint follows only
    * for active widgets, with the focused key when focused and the hovered key in every other
    * case.
    */
   protected void defaultButtonNarrationText(class_6382 narrationElementOutput) {
      narrationElementOutput.method_37034(class_6381.field_33788, this.createNarrationMessage());
      if (this.active) {
         if (this.method_25370()) {
            narrationElementOutput.method_37034(class_6381.field_33791, class_2561.method_43471("narration.button.usage.focused"));
         } else {
            narrationElementOutput.method_37034(class_6381.field_33791, class_2561.method_43471("narration.button.usage.hovered"));
         }
      }

   }

   public abstract void onPress();

   /**
    * Mouse clicks reach onPress through here, so overriding onClick changes mouse behavior only;
    * keyboard presses call onPress directly.
    */
   public void onClick(double mouseX, double mouseY) {
      this.onPress();
   }

   /**
    * Keyboard activation needs no position test, only active and visible; an accepted key plays
    * the same sound as a click.
    */
   public boolean method_25404(class_11908 pEvent) {
      int keyCode = pEvent.comp_4795();
      if (this.active && this.visible) {
         // Accepts Enter, Space and keypad Enter. Any other key is left for other listeners.
         if (keyCode != GLFW.GLFW_KEY_ENTER && keyCode != GLFW.GLFW_KEY_SPACE && keyCode != GLFW.GLFW_KEY_KP_ENTER) {
            return false;
         } else {
            this.playDownSound(class_310.method_1551().method_1483());
            this.onPress();
            return true;
         }
      } else {
         return false;
      }
   }

   public static final int UNSET_FG_COLOR = -1;

   @Override
   public class_8030 method_48202() {
      // Defers to the class_8021 default implementation instead of computing a rectangle here.
      return class_8021.super.method_48202();
   }
}
