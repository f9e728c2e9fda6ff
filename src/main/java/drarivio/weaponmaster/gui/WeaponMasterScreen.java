/*
 * Lets the player switch model slots on or off and preview their own character, which they can
 * turn by dragging. Each toggle button flips one entry of ModConfigs.TOGGLE_SLOT_MODEL and sends
 * the whole array to the server as a ToggleSPacket. The config is saved when method_25419 runs. A
 * press inside the preview area starts a drag that rewrites the static ClientInit rotations, and
 * the next render reads those rotations to draw the entity. The copy-server-settings button is
 * hidden on every frame when WeaponMasterMod.isMultiplayer() is false.
 */
package drarivio.weaponmaster.gui;

import java.io.IOException;

import net.minecraft.class_10017;
import net.minecraft.class_10799;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_7833;
import net.minecraft.class_897;
import net.minecraft.class_898;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.gui.normalbutton.Button;
import drarivio.weaponmaster.gui.togglebutton.ToggleButton;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.KeyHandler;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.getserverconfigsettigns.GetServerConfigSettingsSPacket;
import drarivio.weaponmaster.setup.networking.server.toggle.ToggleSPacket;

public class WeaponMasterScreen extends class_437 {
	
	/**
	 * Kept so the render pass can switch its visibility; it is null until the widget setup has
	 * run, hence the null check when drawing.
	 */
	private Button copyServerSettingsButton;
	public static final class_2960 BG = class_2960.method_43902("weaponmaster_ydm", "textures/gui/gui_page_version.png");
	/**
	 * Set by a press inside the preview area and cleared on any release; while true, mouse
	 * movement rotates the preview.
	 */
	public boolean draggingPlayerMode = false;

	
	public WeaponMasterScreen() {
		super(class_2561.method_43471("weaponmaster_ydm.screen"));
	}
	
	@Override
	protected void method_25426() {
		// Snapshot of the initial button states; TOGGLE_SLOT_MODEL must hold at least 14 entries
		// or building the screen throws at the quiver button.
		boolean[] toggleSlots = ModConfigs.TOGGLE_SLOT_MODEL.clone();
		// Slots 0 to 8 sit 16 px apart from centre-111, so slot 3 lands at centre-63; each label
		// shows the slot number plus one.
		for(int i = 0; i < 9; i++) {
			final int slot = i;
			// The callback flips the config entry first and then the button's own flag, so the
			// button's look follows the array after each click.
			method_37063(new ToggleButton(field_22789 / 2 - 111 + slot * 16, field_22790 / 2 - 50, 16, 20, class_2561.method_43471(String.valueOf(slot + 1)), button -> {changeData(slot); button.toggle = !button.toggle;}, toggleSlots[slot], 0));
		}
		// The shield button uses index 9 and is as wide as its translated label plus 10 px.
		method_37063(new ToggleButton(field_22789 / 2 - 111, field_22790 / 2 - 30, 
				field_22793.method_1727(class_2561.method_43471("weaponmaster_ydm.screen.shield").getString()) + 10, 20, 
				class_2561.method_43471("weaponmaster_ydm.screen.shield"), button -> {changeData(9); button.toggle = !button.toggle;}, toggleSlots[9], 0));
		// The x position adds the shield label's width plus 10, so the banner button (index 10)
		// starts where the shield button ends.
		method_37063(new ToggleButton(field_22789 / 2 - 111 + field_22793.method_1727(class_2561.method_43471("weaponmaster_ydm.screen.shield").getString()) + 10, field_22790 / 2 - 30, 
				field_22793.method_1727(class_2561.method_43471("weaponmaster_ydm.screen.banner").getString()) + 10, 20, 
				class_2561.method_43471("weaponmaster_ydm.screen.banner"), button -> {changeData(10); button.toggle = !button.toggle;}, toggleSlots[10], 0));
		// The quiver button uses index 13; indices 11 and 12 get no button on this screen.
		method_37063(new ToggleButton(field_22789 / 2 - 111 + 0, field_22790 / 2 + 10, 
				field_22793.method_1727(class_2561.method_43471("weaponmaster_ydm.screen.quiver").getString()) + 10, 20, 
				class_2561.method_43471("weaponmaster_ydm.screen.quiver"), button -> {changeData(13); button.toggle = !button.toggle;}, toggleSlots[13], 0));
		
		method_37063(new Button(field_22789 / 2 - 20, field_22790 / 2 + 62, 45, 20, class_2561.method_43471("weaponmaster_ydm.screen.other_settings"), button -> class_310.method_1551().method_1507(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen))));
		// The added widget is kept in the field so method_25394 can hide or show it.
		copyServerSettingsButton = method_37063(new Button(field_22789 / 2 - 111, field_22790 / 2 + 35, 
				field_22793.method_1727(class_2561.method_43471("weaponmaster_ydm.screen.copy_server_settings").getString()) + 10, 20, 
				class_2561.method_43471("weaponmaster_ydm.screen.copy_server_settings"), button -> copyServerSettings()));
		
		super.method_25426();
	}
	
	public void copyServerSettings() {
		// Sends nothing in singleplayer, so the button does nothing there even if it is clicked.
		if(WeaponMasterMod.isMultiplayer()) Networking.sendToServer(new GetServerConfigSettingsSPacket(0));
	}
	
	/**
	 * Flips one entry and resends the whole array packed by ModUtils.booleanToByte. Any exception,
	 * including an index past the array, is discarded silently, so the caller still toggles the
	 * button's flag.
	 */
	public void changeData(int slot) {
		try {
			if(ModConfigs.TOGGLE_SLOT_MODEL[slot]) {
				ModConfigs.TOGGLE_SLOT_MODEL[slot] = false;
			}else {
				ModConfigs.TOGGLE_SLOT_MODEL[slot] = true;
			}
			// The full array is sent every time, so the server receives the state of all slots,
			// not just the one that changed.
			Networking.sendToServer(new ToggleSPacket(ModUtils.booleanToByte(ModConfigs.TOGGLE_SLOT_MODEL)));
		} catch (Exception e) {}
	}
	
	@Override
	public void method_25419() {
		try {
			// Saves the config before the inherited handler runs; an IOException is printed and
			// the screen still proceeds.
			ModConfigs.changeConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
		super.method_25419();
	}
	
	/**
	 * Has an empty body, so the inherited implementation never runs for this screen.
	 */
	public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTick) {}
	
	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
		int screenHeight = this.field_22790;
	    int screenWidth = this.field_22789;
	    class_327 font = this.field_22793;
	    graphics.method_51448().pushMatrix();
	    // The 238x184 region of the 256x256 texture is centred by taking away half of each size
	    // (119 and 92).
	    graphics.method_25290(class_10799.field_56883, BG, screenWidth / 2 - 119, screenHeight / 2 - 92, 0.0F, 0.0F, 238, 184, 256, 256);
	    // Centred by taking away half the measured text width.
	    graphics.method_51433(font, "YDM's Weapon Master", screenWidth / 2 - font.method_1727("YDM's Weapon Master") / 2, screenHeight / 2 - 80, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
	    graphics.method_51433(font, "Turn ON/OFF Model Slot:", screenWidth / 2 - 110, screenHeight / 2 - 65, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
	    // Scale 60 gives a 180x180 box starting at centre-20, -90. The mouse inputs are zero, so
	    // only the ClientInit rotations turn the entity.
	    renderEntityInInventory(graphics, screenWidth / 2 - 20, screenHeight / 2 - 90, 60, 0, 0, class_310.method_1551().field_1724);
	    graphics.method_51448().popMatrix();
		// Runs after the background and preview, so the widgets draw on top of them.
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		if(copyServerSettingsButton != null) {
			if(!WeaponMasterMod.isMultiplayer() && copyServerSettingsButton != null) copyServerSettingsButton.visible = false;
			else if(!copyServerSettingsButton.visible) copyServerSettingsButton.visible = true;
		}
	}

	@Override
	public boolean method_25404(class_11908 event) {
		// The same key mapping that opens the screen also closes it; returning true consumes the
		// key.
		if(KeyHandler.OPEN_SCREEN.method_1417(event)) {
			this.method_25419();
			return true;
		}
		return super.method_25404(event);
	}

	public static void renderEntityInInventory(class_332 graphics, int offsetX, int offsetY, int scale, float mouseX, float mouseY, class_1309 entity) {
	      int endX = offsetX + scale * 3;
	      int endY = offsetY + scale * 3;
	      graphics.method_51448().pushMatrix();
	      // Given the box corners and paired with method_44380 before the matrix pop.
	      graphics.method_44379(offsetX, offsetY, endX, endY);
	      // atan keeps the look offset inside (-π/2, π/2); with inputs of 0, both values are 0.
	      float lookX = (float)Math.atan(mouseX / 40.0F);
	      float lookY = (float)Math.atan(mouseY / 40.0F);
	      // A fixed 180-degree turn about one axis is combined with the drag rotation yRot about
	      // another.
	      Quaternionf rotation = class_7833.field_40718.rotationDegrees(180.0F);
	      Quaternionf cameraRotation = class_7833.field_40714.rotationDegrees(ClientInit.yRot + lookY * 20.0F);
	      // Keep the entity's rotation so it can be restored after drawing
	      float oldBodyYaw = entity.field_6283;
	      float oldYaw = entity.method_36454();
	      float oldPitch = entity.method_36455();
	      float oldPrevHeadYaw = entity.field_6259;
	      float oldHeadYaw = entity.field_6241;
	      rotation.mul(cameraRotation);
	      entity.field_6283 = (ClientInit.xRot + lookX * 20.0F);
	      // The yaw uses twice the look offset that body yaw uses; with lookX 0, both equal xRot.
	      entity.method_36456(ClientInit.xRot + lookX * 40.0F);
	      entity.method_36457(-lookY * 20.0F);
	      // Both head-yaw fields copy the new yaw, so the head faces the same way as the body.
	      entity.field_6241 = entity.method_36454();
	      entity.field_6259 = entity.method_36454();
	      float entityScale = entity.method_55693();
	      // Lifts the model by half its height plus 0.0625 per unit of its own scale.
	      Vector3f translation = new Vector3f(0.0F, entity.method_17682() / 2.0F + 0.0625F * entityScale, 0.0F);
	      // Divides out the entity's own scale factor so the preview keeps its size: scale 60 with
	      // entityScale = 2 draws at 30.
	      float renderScale = scale / entityScale;
	      renderEntityInInventory(graphics, offsetX, offsetY, endX, endY, renderScale, translation, rotation, cameraRotation, entity);
	      // Restores every field changed above, so the real entity keeps its rotation after
	      // drawing.
	      entity.field_6283 = oldBodyYaw;
	      entity.method_36456(oldYaw);
	      entity.method_36457(oldPitch);
	      entity.field_6259 = oldPrevHeadYaw;
	      entity.field_6241 = oldHeadYaw;
	      graphics.method_44380();
	      graphics.method_51448().popMatrix();
	}
	
	/**
	 * Looks up the entity's renderer, builds a render state with a partial tick of 1.0, and passes
	 * it to method_70856 with the box corners and transforms.
	 */
	public static void renderEntityInInventory(class_332 graphics, int x1, int y1, int x2, int y2, float scale, Vector3f translation, Quaternionf rotation, @Nullable Quaternionf cameraRotation, class_1309 entity) {
	      class_898 entityrenderdispatcher = class_310.method_1551().method_1561();
	      class_897<? super class_1309, ?> entityrenderer = entityrenderdispatcher.method_3953(entity);
	      class_10017 entityrenderstate = entityrenderer.method_62425(entity, 1.0F);
         graphics.method_70856(entityrenderstate, scale, translation, rotation, cameraRotation, x1, y1, x2, y2);
	}

	@Override
	public void method_16014(double mouseX, double mouseY) {
		if(draggingPlayerMode) {
			// Rotate the preview by the drag distance, wrapped to one full turn
			ClientInit.xRot = ClientInit.startXRot - (int)(mouseX - ClientInit.xPos);
			ClientInit.yRot = ClientInit.startYRot - (int)(mouseY - ClientInit.yPos);
			// Only one wrap step is applied: 370 becomes 10 and -365 becomes -5, while values
			// strictly between -360 and 360 are left as they are.
			if(ClientInit.xRot >= 360) {
				ClientInit.xRot = ClientInit.xRot - 360;
			}else if(ClientInit.xRot <= -360) {
				ClientInit.xRot = ClientInit.xRot + 360;
			}
			if(ClientInit.yRot >= 360) {
				ClientInit.yRot = ClientInit.yRot - 360;
			}else if(ClientInit.yRot <= -360) {
				ClientInit.yRot = ClientInit.yRot + 360;
			}
		}
		super.method_16014(mouseX, mouseY);
	}
	
	@Override
	public boolean method_25402(class_11909 event, boolean isDoubleClick) {
		int screenHeight = this.field_22790;
	    int screenWidth = this.field_22789;
	    // The drag area is 115x125, starting at centre+10, -60. A press inside it records the
	    // pointer and the current rotations as the drag's anchor.
	    if(this.isMouseOverArea(event.comp_4798(), event.comp_4799(), screenWidth / 2 + 10, screenHeight / 2 - 60, 115, 125)) {
			draggingPlayerMode = true;
			ClientInit.xPos = (int) Math.floor(event.comp_4798());
			ClientInit.yPos = (int) Math.floor(event.comp_4799());
			ClientInit.startXRot = ClientInit.xRot;
			ClientInit.startYRot = ClientInit.yRot;
	    }
		// Always passed on, so widgets under the pointer still receive the click.
		return super.method_25402(event, isDoubleClick);
	}
	
	@Override
	public boolean method_25406(class_11909 event) {
		// Any release ends the drag, wherever the pointer is.
		if(draggingPlayerMode) {
			draggingPlayerMode = false;
		}
		return super.method_25406(event);
	}
	
	private boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
	    // The left and top edges count as inside and the right and bottom edges do not: with posX
	    // 10 and sizeX 115, x from 10 up to just under 125 matches.
	    return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
	}
	
}
