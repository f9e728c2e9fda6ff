/*
 * Edits a list of per-item display entries kept in ClientInit.uniqueItemDisplay. The list is a
 * space-separated string, and each entry has nine comma-separated fields: name, x, y, z, x
 * rotation, y rotation, z rotation, scale and slot. A text box adds entries by name with zero
 * offsets and slot "1". Clicking a drawn entry tag puts it in the static selectedText, and
 * changeTheValuesOfTheButtons loads its fields into the sliders and slot toggles. Every slider
 * step, slot change or reset then goes through setData, which rebuilds the whole string with the
 * edited entry and copies it to textFromConfig for drawing and hit-testing. Closing saves the
 * string to ModConfigs, sends it to the server in multiplayer and opens DetailedSettingsScreen.
 */
package drarivio.weaponmaster.gui;

import java.io.IOException;

import net.minecraft.class_1109;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3544;
import net.minecraft.class_437;
import net.minecraft.class_9848;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.lwjgl.glfw.GLFW;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.gui.normalbutton.Button;
import drarivio.weaponmaster.gui.slider.NewForgeSlider;
import drarivio.weaponmaster.gui.smallButton.SmallButton;
import drarivio.weaponmaster.gui.togglebutton.ToggleButton;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.KeyHandler;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.FastColor;
import drarivio.weaponmaster.setup.helper.KeyHelper;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.uniqueitemsettings.UniqueItemSettingsSPacket;

public class UniqueItemSettingScreen extends class_437 {

	/**
	 * Contents of the text box. It starts as "empty", which addText refuses, so the placeholder
	 * must be replaced before anything can be added.
	 */
	public String text = "empty";
	/**
	 * Copy of ClientInit.uniqueItemDisplay that drawing, clicking and scrolling read. remove,
	 * addText and setData refresh it after each change.
	 */
	public static String textFromConfig = "empty";
	
	public boolean textFocused = false;
	/**
	 * Set by the select-all key. While it is set, copy and cut act on the whole text, paste
	 * replaces it, and the next key with a code below left shift clears it.
	 */
	public boolean selectText = false;
	/**
	 * True from a click outside the left control panel until the button is released. method_16014
	 * changes the rotation only while it is set.
	 */
	private boolean draggingPlayerMode;
	
	/**
	 * Index of the first entry that is drawn and clickable. Scrolling with shift held changes it.
	 */
	public int scrollOffset = 0;
	public boolean shiftDown = false;
	
	private Button resetButton;
	private Button removeButton;
	
	/**
	 * Full string of the selected entry, or "" when nothing is selected. Every check treats a
	 * value without a comma as no selection. setData replaces it with the rewritten entry, so
	 * later lookups use the new field values.
	 */
	public static String selectedText = "";
	
	/**
	 * These are static so that the static setData can read the slider values. Each run of
	 * method_25426 replaces them with new instances.
	 */
	public static NewForgeSlider posx;
	public static NewForgeSlider posy;
	public static NewForgeSlider posz;
	public static NewForgeSlider rotx;
	public static NewForgeSlider roty;
	public static NewForgeSlider rotz;
	public static NewForgeSlider scaleButton;
	
	public static SmallButton scalePlus;
	public static SmallButton scaleMinus;
	
	public static SmallButton posxplus;
	public static SmallButton posyplus;
	public static SmallButton poszplus;
	public static SmallButton rotxplus;
	public static SmallButton rotyplus;
	public static SmallButton rotzplus;
	
	public static SmallButton posxminus;
	public static SmallButton posyminus;
	public static SmallButton poszminus;
	public static SmallButton rotxminus;
	public static SmallButton rotyminus;
	public static SmallButton rotzminus;
	
	/**
	 * One toggle per display slot. Indexes 0 to 8 stand for slots "1" to "9", and indexes 9, 10,
	 * 11 and 12 for "shield", "banner", "offhand" and "quiver", as setData writes them.
	 */
	public static ToggleButton[] slotButton = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];
	
	public UniqueItemSettingScreen() {
		super(class_2561.method_43471("weaponmaster_ydm.screen4"));
	}
	
	/**
	 * Acts only while an entry is selected. It moves all seven sliders to 0, which also recentres
	 * the position sliders on -100 to 100 in setValues, then writes the zeros into the entry
	 * through setData.
	 */
	public void reset() {
		if(ModUtils.stringContains(selectedText,",")) {
			setValues(posx,0);
			setValues(posy,0);
			setValues(posz,0);
			
			setValues(rotx,0);
			setValues(roty,0);
			setValues(rotz,0);
			
			setValues(scaleButton,0);
			setData();
		}
	}
	
	/**
	 * Removes the first entry whose name equals the selected name and whose slot equals the
	 * selected slot. Entries with fewer than nine fields are dropped while the list is rebuilt.
	 * Removing the only entry leaves the default "empty" entry instead of an empty string. Nothing
	 * changes unless the stored string contains the selected text.
	 */
	public void remove() {
		if(ModUtils.stringContains(ClientInit.uniqueItemDisplay,selectedText)) {
			if(ModUtils.stringContains(selectedText,",")) {
				String name = StringUtils.substringBefore(selectedText,",");
				// A selection without a ninth field keeps "-1", so only a stored entry whose slot
				// field is "-1" could match it.
				String slot = "-1";
				String[] selectedArray = selectedText.split(",");
				if(ModUtils.arrayExist(selectedArray, 9) && ModUtils.stringExist(selectedArray[8])) {
					slot = selectedArray[8];
				}
				
				// Without a space the string holds a single entry, which is replaced by the
				// default entry rather than matched by name and slot.
				if(ModUtils.stringContains(ClientInit.uniqueItemDisplay," ")) {
					String[] entries = ClientInit.uniqueItemDisplay.split(" ");
					String remaining = "";
					boolean found = false;
					for(int i=0;i<entries.length;i++) {
						if(ModUtils.stringContains(entries[i],",")) {
							String[] data = entries[i].split(",");
							if(ModUtils.arrayExist(data, 9)) {
								if(!found && ModUtils.stringEquals(data[0], name) && data[8].equals(slot)) {
									found = true;
								}else {
									if(ModUtils.stringExist(remaining)) {
										remaining = remaining+" ";
									}
									remaining = remaining+entries[i];
								}
							}
						}
					}
					
			        // The selection is cleared together with the entry, so visible() hides the
			        // editing controls on the next frame.
			        try {
			        	selectedText = "";
			        	ClientInit.uniqueItemDisplay = remaining;
			        }catch (Exception e) {}
				}else {
					try {
			        	selectedText = "";
			        	ClientInit.uniqueItemDisplay = "empty,0,0,0,0,0,0,0,1";
			        }catch (Exception e) {}
				}
				textFromConfig = ClientInit.uniqueItemDisplay;
			}
		}
	}
	
	@Override
	protected void method_25426() {
		// Refreshes the drawn copy from the stored string unless ModUtils.stringExist rejects it;
		// otherwise the previous copy stays.
		if(ModUtils.stringExist(ClientInit.uniqueItemDisplay)) {
			textFromConfig = ClientInit.uniqueItemDisplay;
		}
		// Add button centred under the text box. Its width is the label width plus 10, and its
		// left edge is half the screen width minus 5 minus half the label width.
		method_37063(new Button(this.field_22789/2-5-this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.addtext"))/2, 75, 10+this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.addtext")), 20, class_2561.method_43471("weaponmaster_ydm.screen.addtext"), button -> addText()));
		
		// Remove and reset sit 40 pixels above the bottom, one on each side of the centre with a
		// 20-pixel gap between them. visible() hides both while nothing is selected.
		this.removeButton = this.method_37063(new Button(this.field_22789 / 2 + 5, this.field_22790 - 40, 10 + this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.remove")), 20, class_2561.method_43471("weaponmaster_ydm.screen.remove"), button -> {
			remove();
	    }));
		
		this.resetButton = this.method_37063(new Button(this.field_22789 / 2 - 15 - this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.reset")), this.field_22790 - 40, 10 + this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.reset")), 20, class_2561.method_43471("weaponmaster_ydm.screen.reset"), button -> {
			reset();
	    }));
		
		int translateY = 30;
	
		// Slot toggles form a row at the top edge. Each numbered slot is 16 pixels wide, and
		// because xpos-1 is passed it starts at slot*16; for example, index 3 starts at 48.
		for(int i=0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			final int slot = i;
			class_2561 text = class_2561.method_43470(String.valueOf(slot+1));
			int xsize = 16;
			int xpos = 1+(slot*16);
			int ypos = 0;
			// Named slots are wider (label width plus 20) and are pushed right by the widths of
			// the labels before them.
			if(i == 9) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.shield");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
				xpos = 1+(slot*16);
			}else if(i == 10) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.banner");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				xpos = 4+(slot*16)+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
			}else if(i == 11) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.offhand");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				xpos = 8+(slot*16)+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString())+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
			}else if(i == 12) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.quiver");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				xpos = 8+((slot-1)*16)+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString())+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
			}
			
			// Only slot index 0 starts toggled on.
			slotButton[i] = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, (button) -> {
				selectSlot(slot);
	        },slot==0,0));
		}
		 
		// Arrow buttons: ">" at x 130 and "<" at x 1, on rows that line up with the sliders. For
		// example, ypos 150 minus 72 gives 78, the same y as posx at sliderY 161 minus 83.
		int xsize = 12;
		class_2561 text = class_2561.method_43470(">");
		int xpos = 130;
		int ypos = translateY+120;
		
		posxplus = this.method_37063(new SmallButton(xpos, ypos-72, xsize, 13, text, (button) -> {
			changePosOrRot(true,"x",true);
		}));
		posyplus = this.method_37063(new SmallButton(xpos, ypos-58, xsize, 13, text, (button) -> {
			changePosOrRot(true,"y",true);
		}));
		poszplus = this.method_37063(new SmallButton(xpos, ypos-44, xsize, 13, text, (button) -> {
			changePosOrRot(true,"z",true);
		}));
		
		rotxplus = this.method_37063(new SmallButton(xpos, ypos-27, xsize, 13, text, (button) -> {
			changePosOrRot(false,"x",true);
		}));
		rotyplus = this.method_37063(new SmallButton(xpos, ypos-13, xsize, 13, text, (button) -> {
			changePosOrRot(false,"y",true);
		}));
		rotzplus = this.method_37063(new SmallButton(xpos, ypos+1, xsize, 13, text, (button) -> {
			changePosOrRot(false,"z",true);
		}));
		
		xsize = 12;
		text = class_2561.method_43470("<");
		xpos = 1;
		ypos = translateY+120;
		
		posxminus = this.method_37063(new SmallButton(xpos, ypos-72, xsize, 13, text, (button) -> {
			changePosOrRot(true,"x",false);
		}));
		posyminus = this.method_37063(new SmallButton(xpos, ypos-58, xsize, 13, text, (button) -> {
			changePosOrRot(true,"y",false);
		}));
		poszminus = this.method_37063(new SmallButton(xpos, ypos-44, xsize, 13, text, (button) -> {
			changePosOrRot(true,"z",false);
		}));

		rotxminus = this.method_37063(new SmallButton(xpos, ypos-27, xsize, 13, text, (button) -> {
			changePosOrRot(false,"x",false);
		}));
		rotyminus = this.method_37063(new SmallButton(xpos, ypos-13, xsize, 13, text, (button) -> {
			changePosOrRot(false,"y",false);
		}));
		rotzminus = this.method_37063(new SmallButton(xpos, ypos+1, xsize, 13, text, (button) -> {
			changePosOrRot(false,"z",false);
		}));
		
		ypos = translateY+120;
		xpos = 130;
		scalePlus = this.method_37063(new SmallButton(xpos, ypos+20, xsize, 13, class_2561.method_43470(">"), (button) -> {
			changePosOrRot(false,"scale",true);
		}));
		
		xpos = 1;
		scaleMinus = this.method_37063(new SmallButton(xpos, ypos+20, xsize, 13, class_2561.method_43470("<"), (button) -> {
			changePosOrRot(false,"scale",false);
		}));
		
		// Sliders sit at x 22, 100 pixels wide, between the two arrow columns. Position and scale
		// span -100 to 100, rotation spans -180 to 180, and all start at 0.
		int sliderX = 22;
		int sliderY = translateY+131;
		int minValue = -100;
		int maxValue = 100;
		
		posx = this.method_37063(new NewForgeSlider(sliderX, sliderY-83, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posx"), class_2561.method_43470(""), minValue, maxValue, 0, true));
		posy = this.method_37063(new NewForgeSlider(sliderX, sliderY-69, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posy"), class_2561.method_43470(""), minValue, maxValue, 0, true));
		posz = this.method_37063(new NewForgeSlider(sliderX, sliderY-55, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posz"), class_2561.method_43470(""), minValue, maxValue, 0, true));
		
		rotx = this.method_37063(new NewForgeSlider(sliderX, sliderY-38, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.rotx"), class_2561.method_43470(""), -180, 180, 0, true));
		roty = this.method_37063(new NewForgeSlider(sliderX, sliderY-24, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.roty"), class_2561.method_43470(""), -180, 180, 0, true));
		rotz = this.method_37063(new NewForgeSlider(sliderX, sliderY-10, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.rotz"), class_2561.method_43470(""), -180, 180, 0, true));
		
		scaleButton = this.method_37063(new NewForgeSlider(sliderX, sliderY+9, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.scale"), class_2561.method_43470(""), minValue, maxValue, 0, true));
		// A resize builds the controls anew, so they take the selected entry's values again.
		changeTheValuesOfTheButtons();
		
		super.method_25426();
	}
	
	/**
	 * Toggles on exactly the given slot and turns the others off, then setData writes that slot
	 * into the selected entry.
	 */
	public void selectSlot(int slot) {
		for(int i=0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			if(i == slot) {
				slotButton[i].toggle = true;
			}else {
				slotButton[i].toggle = false;
			}
		}
		
		setData();
	}
	
	/**
	 * method_25394 calls this every frame, so control visibility follows the selection. Slot index
	 * 11 stays hidden whatever the value.
	 */
	public void visible(boolean value) {
		for(int i=0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			slotButton[i].visible = i==11?false:value;
		}
		posx.visible = value;
		posy.visible = value;
		posz.visible = value;
		
		rotx.visible = value;
		roty.visible = value;
		rotz.visible = value;
		
		scaleButton.visible = value;
		scalePlus.visible = value;
		scaleMinus.visible = value;
		
		posxplus.visible = value;
		posyplus.visible = value;
		poszplus.visible = value;
		rotxplus.visible = value;
		rotyplus.visible = value;
		rotzplus.visible = value;
		
		posxminus.visible = value;
		posyminus.visible = value;
		poszminus.visible = value;
		rotxminus.visible = value;
		rotyminus.visible = value;
		rotzminus.visible = value;
		
		if(ModUtils.stringContains(selectedText,",")) {
			this.removeButton.visible = value;
			this.resetButton.visible = value;
		}else {
			this.removeButton.visible = false;
			this.resetButton.visible = false;
		}
	}
	
	/**
	 * Slider values are fractions of the slider range, set in setValues. Position and scale move
	 * by 0.005, which is one unit of their 200-wide range. Rotation moves by 0.0025, which is 0.9
	 * degrees of 360. A step is skipped once the value is above 0.99 (up) or below 0.01 (down).
	 * Each call ends in setData, so every click is written to the entry at once.
	 */
	public void changePosOrRot(boolean position,String direction,boolean plus) {
		if(direction.equals("scale")) {
			if(plus && scaleButton.value <= 0.99) {
				scaleButton.setSliderValue(scaleButton.value+0.005);
			}else if(!plus && scaleButton.value >= 0.01) {
				scaleButton.setSliderValue(scaleButton.value-0.005);
			}
		}else {
			if(position) {
				if(plus) {
					if(direction.equals("x") && posx.value <= 0.99) {
						posx.setSliderValue(posx.value+0.005);
					}else if(direction.equals("y") && posy.value <= 0.99) {
						posy.setSliderValue(posy.value+0.005);
					}else if(direction.equals("z") && posz.value <= 0.99) {
						posz.setSliderValue(posz.value+0.005);
					}
				}else {
					if(direction.equals("x") && posx.value >= 0.01) {
						posx.setSliderValue(posx.value-0.005);
					}else if(direction.equals("y") && posy.value >= 0.01) {
						posy.setSliderValue(posy.value-0.005);
					}else if(direction.equals("z") && posz.value >= 0.01) {
						posz.setSliderValue(posz.value-0.005);
					}
				}
			}else {
				if(plus) {
					if(direction.equals("x") && rotx.value <= 0.99) {
						rotx.setSliderValue(rotx.value+0.0025);
					}else if(direction.equals("y") && roty.value <= 0.99) {
						roty.setSliderValue(roty.value+0.0025);
					}else if(direction.equals("z") && rotz.value <= 0.99) {
						rotz.setSliderValue(rotz.value+0.0025);
					}
				}else {
					if(direction.equals("x") && rotx.value >= 0.01) {
						rotx.setSliderValue(rotx.value-0.0025);
					}else if(direction.equals("y") && roty.value >= 0.01) {
						roty.setSliderValue(roty.value-0.0025);
					}else if(direction.equals("z") && rotz.value >= 0.01) {
						rotz.setSliderValue(rotz.value-0.0025);
					}
				}
			}
		}
		
		setData();
	}
	
	@Override
	public boolean method_25404(class_11908 e) {
		int keyCode = e.comp_4795();
        
		class_310 minecraft = class_310.method_1551();
        // Enter in the focused, non-empty box adds the text as a new entry and plays the click
        // sound.
        if (keyCode == GLFW.GLFW_KEY_ENTER && textFocused && ModUtils.stringExist(text)) {
        	addText();
        	minecraft.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        }else if(KeyHelper.isSelectAll(keyCode) && ModUtils.stringExist(text)) {
			selectText = true;
		}else if(KeyHelper.isCopy(keyCode) && ModUtils.stringExist(text) && selectText) {
			setClipboard(text);
		}else if(KeyHelper.isCut(keyCode) && ModUtils.stringExist(text) && selectText) {
			setClipboard(text);
			text = "";
		}else if(KeyHelper.isPaste(keyCode)) {
			// A selection is replaced by the clipboard; otherwise the clipboard text is appended.
			if(selectText) {
				text = getClipboard();
			}else {
				text = text+getClipboard();
			}
			// Pasted text is lowercased and loses spaces and commas, as typed text does.
			text = class_3544.method_57180(text).toLowerCase().replace(" ", "").replace(",", "");
		}else if(keyCode < GLFW.GLFW_KEY_LEFT_SHIFT) {
			// Any other key first empties selected text, so new input replaces a selection.
			if(selectText && ModUtils.stringExist(text)) {
				text = "";
			}
			
			if(ModUtils.stringExist(text) && textFocused) {
		        // Backspace and delete both drop the last character, or the whole text while it is
		        // selected.
		        if ((keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE)) {
		        	if(selectText) {
		        		text = "";
		        	}else {
		        		text = text.substring(0, text.length() - 1);
		        	}
		        	minecraft.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
		        }
			}else if(KeyHandler.OPEN_SCREEN.method_1417(e) && !textFocused) {
				this.method_25419();
				return true;
			}
			
			selectText = false;
		}
		
		return super.method_25404(e);
	}
	
	public void addText() {
		// Appends a new entry with all seven numbers at 0 and slot "1". The name "empty" is
		// refused because entries with that name are skipped when drawn and clicked. Duplicate
		// names are accepted and become separate entries, and remove and setData then act on the
		// first one with a matching slot.
		if(ModUtils.stringExist(text) && !ModUtils.stringEquals(text, "empty")) {
	        try {
	        	ClientInit.uniqueItemDisplay = ClientInit.uniqueItemDisplay+" "+text+",0,0,0,0,0,0,0,1";
	        	textFromConfig = ClientInit.uniqueItemDisplay;
	        	text = "";
	        }catch (Exception e) {}
        }
	}
	
	@Override
	public boolean method_25400(class_11905 e) {
        char codePoint = (char) e.comp_4793();
		if(class_3544.method_57175(codePoint) && textFocused) {
			
			// Typed characters get the same cleanup as pasted text: lowercased, with spaces and
			// commas removed. A space separates entries and a comma separates fields, so either
			// would break the stored string.
			text = text+codePoint;
			text = class_3544.method_57180(text).toLowerCase();
			
			if(ModUtils.stringContains(text," ")) {
				text = text.replace(" ", "");
			}

			if(ModUtils.stringContains(text,",")) {
				text = text.replace(",", "");
			}
			
			class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
		}
		
		return super.method_25400(e);
	}

	public static void setClipboard(String text) {
		class_310 minecraft = class_310.method_1551();
		// Does nothing without a client instance; getClipboard returns "" in that case.
		if(minecraft != null) {
			minecraft.field_1774.method_1455(text);
		}
	}
	
	public static String getClipboard() {
		class_310 minecraft = class_310.method_1551();
		if(minecraft != null) {
			// Carriage returns are stripped before the text is passed to class_124.method_539.
			return class_124.method_539(minecraft.field_1774.method_1460().replaceAll("\\r", ""));
		}
		return "";
	}
	
	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
		
		class_2561 type = class_2561.method_43471("weaponmaster_ydm.screen4");	
		guiGraphics.method_51439(this.field_22793, type, this.field_22789 / 2 - this.field_22793.method_27525(type) / 2, 30, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
		int posx = 0;
		int posy = 0;
		
		type = class_2561.method_43470(text);
		posx = this.field_22789 / 2 - 5 - this.field_22793.method_27525(type) / 2;
		posy = 50;
		// The selection highlight starts 5 pixels in from the box's left edge and covers the text
		// width.
		if(selectText) {
			guiGraphics.method_25296(posx+5, posy, posx + this.field_22793.method_27525(type)+5, posy + 20, 0xC0101010, 0xD0101010);
		}
		// Negating both colours while the box is focused gives it a different tint from the
		// unfocused box.
		guiGraphics.method_25296(posx, posy, posx + this.field_22793.method_27525(type)+10, posy + 20, 0xC0101010*(textFocused?-1:1), 0xD0101010*(textFocused?-1:1));
		guiGraphics.method_51439(this.field_22793, type, this.field_22789 / 2 - this.field_22793.method_27525(type) / 2, posy + 5, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
		
		// Entries are drawn right-aligned, one per 20 pixels, starting at scrollOffset. Entries
		// named "empty" are skipped without taking a row. method_25402 skips them the same way,
		// which keeps the clickable rows in line with the drawn ones.
		int line = 0;
		if(ModUtils.stringContains(textFromConfig," ")) {
			String[] entries = textFromConfig.split(" ");
			int rows = this.field_22790/20;
			for(int i=scrollOffset;i<entries.length;i++) {
				if(ModUtils.stringContains(entries[i],",")) {
					if(i+1 > rows*2+1+scrollOffset) {
						break;
					}
					String name = StringUtils.substringBefore(entries[i],",");
					if(!ModUtils.stringEquals(name, "empty")) {
						posx = this.field_22789-this.field_22793.method_27525(class_2561.method_43470(name))-5;
						posy = line*20+5;
						// Four overlapping rectangles give each tag a dark outer edge, a coloured
						// ring and a dark fill behind the name.
						guiGraphics.method_25294(posx-3, posy-4, posx+3+this.field_22793.method_27525(class_2561.method_43470(name)), posy+12, FastColor.ARGB32.color(255, 18,3,19));
						guiGraphics.method_25294(posx-4, posy-3, posx+4+this.field_22793.method_27525(class_2561.method_43470(name)), posy+11, FastColor.ARGB32.color(255, 18,3,19));
						guiGraphics.method_25294(posx-3, posy-3, posx+3+this.field_22793.method_27525(class_2561.method_43470(name)), posy+11, FastColor.ARGB32.color(255, 37,2,93));
						guiGraphics.method_25294(posx-2, posy-2, posx+2+this.field_22793.method_27525(class_2561.method_43470(name)), posy+10, FastColor.ARGB32.color(255, 18,3,19));
						guiGraphics.method_51433(this.field_22793, name, posx, posy, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
				        line++;
					}
				}
			}
			
			// The scroll hint appears once there are more entries than 20-pixel rows in the screen
			// height; at height 240 that means more than 12.
			if(entries.length > rows) {
				String hint = class_2561.method_43471("weaponmaster_ydm.screen.shiftscroll").getString();
				int hintX = this.field_22789/2 - this.field_22793.method_1727(hint) / 2;
				int hintY = this.field_22790-11;
				guiGraphics.method_25294(hintX-3, hintY-4, hintX+3+this.field_22793.method_27525(class_2561.method_43470(hint)), hintY+12, FastColor.ARGB32.color(255, 18,3,19));
				guiGraphics.method_51433(this.field_22793, hint, hintX, hintY, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
			}
		}else {
			// A single entry with no space is drawn at the top right unless it is the placeholder.
			if(ModUtils.stringExist(textFromConfig) && !ModUtils.stringEquals(textFromConfig, "empty") && ModUtils.stringContains(textFromConfig,",")) {
				String name = StringUtils.substringBefore(textFromConfig,",");
				if(!ModUtils.stringEquals(name, "empty")) {
					posx = this.field_22789-this.field_22793.method_27525(class_2561.method_43470(name))-5;
					posy = 5;
					guiGraphics.method_25294(posx-3, posy-4, posx+3+this.field_22793.method_27525(class_2561.method_43470(name)), posy+12, FastColor.ARGB32.color(255, 18,3,19));
					guiGraphics.method_25294(posx-4, posy-3, posx+4+this.field_22793.method_27525(class_2561.method_43470(name)), posy+11, FastColor.ARGB32.color(255, 18,3,19));
					guiGraphics.method_25294(posx-3, posy-3, posx+3+this.field_22793.method_27525(class_2561.method_43470(name)), posy+11, FastColor.ARGB32.color(255, 37,2,93));
					guiGraphics.method_25294(posx-2, posy-2, posx+2+this.field_22793.method_27525(class_2561.method_43470(name)), posy+10, FastColor.ARGB32.color(255, 18,3,19));
					guiGraphics.method_51433(this.field_22793, name, posx, posy, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
				}
			}
		}
		
		// The selected entry's name is drawn boxed above the slider panel, centred on x 72.
		// visible() is called here each frame, so the controls show only while a non-placeholder
		// entry is selected.
		if(ModUtils.stringContains(selectedText,",")) {
			String name = StringUtils.substringBefore(selectedText,",");
			if(!ModUtils.stringEquals(name, "empty")) {
				guiGraphics.method_51448().pushMatrix();
				posx = 72;
				posy = 55;
				guiGraphics.method_25294(posx-11-this.field_22793.method_27525(class_2561.method_43470(name))/2, posy-6, posx+11+this.field_22793.method_27525(class_2561.method_43470(name))/2, posy+16, FastColor.ARGB32.color(255, 0,0,0));
				guiGraphics.method_25294(posx-10-this.field_22793.method_27525(class_2561.method_43470(name))/2, posy-5, posx+10+this.field_22793.method_27525(class_2561.method_43470(name))/2, posy+15, FastColor.ARGB32.color(255, 24,25,28));
				
				guiGraphics.method_51433(this.field_22793, name, posx-this.field_22793.method_27525(class_2561.method_43470(name))/2, posy+1, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
				guiGraphics.method_51448().popMatrix();
				visible(true);
			}else {
				visible(false);
			}
			
		}else {
			visible(false);
		}
		
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		
		// The player model is drawn left of centre, at size 60 plus the shared zoom value that
		// scrolling changes.
		WeaponMasterScreen.renderEntityInInventory(guiGraphics, this.field_22789 / 2 - 90, this.field_22790 / 2 - 75,60+DetailedSettingsScreen.scale, 0, 0, class_310.method_1551().field_1724);
	}
	
	public void method_25420(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		
	}
	
	@Override
	public void method_25419() {
		// An empty stored string becomes "empty" before saving, so the config and the client both
		// keep the placeholder.
		if(ModUtils.stringExist(ClientInit.uniqueItemDisplay)) {
			ModConfigs.uniqueItemDisplay = ClientInit.uniqueItemDisplay;
		}else {
			ClientInit.uniqueItemDisplay = "empty";
			ModConfigs.uniqueItemDisplay = "empty";
		}
		
        // A failed save is only printed; the packet and the screen switch still go ahead.
        try {
			ModConfigs.changeConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
        if(WeaponMasterMod.isMultiplayer()) {
        	Networking.sendToServer(new UniqueItemSettingsSPacket(ClientInit.uniqueItemDisplay));
        }
        
        // Clearing the static selection means the next opening of this screen starts with no entry
        // selected.
        selectedText = "";
        
        // Closing returns to DetailedSettingsScreen with its last selected screen.
        class_310.method_1551().method_1507(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen));
	}
	
	/**
	 * Half-open rectangle test. For example, posX 10 with sizeX 20 covers x from 10 up to, but not
	 * including, 30.
	 */
	public boolean isMouseOverArea(double mouseX,double mouseY,int posX,int posY,int sizeX,int sizeY) {
		return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
	}
	
	@Override
	public boolean method_25402(class_11909 click, boolean doubleClick) {
		double mouseX = click.comp_4798();
		double mouseY = click.comp_4799();
		
		int posx = 0;
		int posy = 0;
		
		int line = 0;
		// A hit on a tag selects that entry, loads its values into the controls and plays the
		// click sound. Rows advance only for entries not named "empty", the same way they do when
		// drawn.
		if(ModUtils.stringContains(textFromConfig," ")) {
			String[] entries = textFromConfig.split(" ");
			int rows = this.field_22790/20;
			for(int i=scrollOffset;i<entries.length;i++) {
				if(i+1 > rows+1+scrollOffset) {
					break;
				}
				if(ModUtils.stringContains(entries[i],",")) {
					String name = StringUtils.substringBefore(entries[i],",");
					int tagX = this.field_22789-this.field_22793.method_27525(class_2561.method_43470(name))-8;
					int tagY = line*20+1;
					if(!(ModUtils.stringEquals(entries[i], "empty")) && !(ModUtils.stringEquals(name, "empty"))) {
						if(isMouseOverArea(mouseX, mouseY, tagX,tagY, this.field_22793.method_1727(entries[i])+8, 17)) {
							selectedText = entries[i];
						    changeTheValuesOfTheButtons();
						    class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
						}
				        line++;
					}
				}
			}
		}else {
			if(ModUtils.stringExist(textFromConfig) && ModUtils.stringContains(textFromConfig,",")) {
				String name = StringUtils.substringBefore(textFromConfig,",");
				if(!ModUtils.stringEquals(textFromConfig, "empty") && !ModUtils.stringEquals(name, "empty")) {
					int tagX = this.field_22789-this.field_22793.method_27525(class_2561.method_43470(name))-5;
					int tagY = 1;
					if(isMouseOverArea(mouseX, mouseY, tagX,tagY, this.field_22793.method_1727(textFromConfig)+8, 17) && !(ModUtils.stringEquals(textFromConfig, "empty"))) {
						selectedText = textFromConfig;
					    changeTheValuesOfTheButtons();
					    class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
					}
				}
			}
		}
		
		class_2561 type = class_2561.method_43470(text);
		posx = this.field_22789 / 2 - 5 - this.field_22793.method_27525(type) / 2;
		posy = 50;
		
		// A click on the text box focuses it; any other click unfocuses it and drops the text
		// selection.
		if(isMouseOverArea(mouseX, mouseY, posx,posy, this.field_22793.method_27525(type)+10, 20)) {
			textFocused = true;
			class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
		}else {
			textFocused = false;
			selectText = false;
		}
		
		// A click outside the left panel (x 0 to 140, y 50 to 185, where the sliders and arrows
		// sit) starts a drag. It records the mouse position and the current rotation for
		// method_16014.
		if(isMouseOverArea(mouseX, mouseY, 0,0, this.field_22789, this.field_22790) && !isMouseOverArea(mouseX, mouseY, 0,50,140,135)) {
			draggingPlayerMode = true;
			ClientInit.xPos = (int) Math.floor(mouseX);
			ClientInit.yPos = (int) Math.floor(mouseY);
			ClientInit.startXRot = ClientInit.xRot;
			ClientInit.startYRot = ClientInit.yRot;
		}
		
		return super.method_25402(click, doubleClick);
	}
	
	/**
	 * The position sliders are recentred on the target with 100 on each side. For example, a
	 * target of 30 gives a range of -70 to 130 and a fraction of (30+70)/200 = 0.5. Scale keeps
	 * -100 to 100 and rotation keeps -180 to 180, so a target of 0 gives 0.5 on both.
	 */
	public void setValues(NewForgeSlider slider,double target) {
		double minValue = target-100;
		double maxValue = target+100;
		
		if(slider == scaleButton) {
			minValue = -100;
			maxValue = 100;
		}
		
		if(slider == rotx || slider == roty || slider == rotz) {
			minValue = -180;
			maxValue = 180;
		}
		
		slider.minValue = minValue;
		slider.maxValue = maxValue;
		
		slider.value = slider.snapToNearest((target-slider.minValue)/(slider.maxValue-slider.minValue));
		slider.updateMessage();
	}
	
	public void changeTheValuesOfTheButtons() {
		if(ModUtils.stringContains(selectedText,",")) {
			// Entries with fewer than nine fields are ignored, and a non-numeric field loads as 0.
			String[] fields = selectedText.split(",");
			if(ModUtils.arrayExist(fields, 9)) {
				int x = 0;
				if(NumberUtils.isCreatable(fields[1])) {
					x = NumberUtils.createInteger(fields[1]);
				}
				int y = 0; 
				if(NumberUtils.isCreatable(fields[2])) {
					y = NumberUtils.createInteger(fields[2]);
				}
				int z = 0;
				if(NumberUtils.isCreatable(fields[3])) {
					z = NumberUtils.createInteger(fields[3]);
				}
				
				int xrot = 0;
				if(NumberUtils.isCreatable(fields[4])) {
					xrot = NumberUtils.createInteger(fields[4]);
				}
				int yrot = 0; 
				if(NumberUtils.isCreatable(fields[5])) {
					yrot = NumberUtils.createInteger(fields[5]);
				}
				int zrot = 0;
				if(NumberUtils.isCreatable(fields[6])) {
					zrot = NumberUtils.createInteger(fields[6]);
				}
				
				int scale = 0;
				if(NumberUtils.isCreatable(fields[7])) {
					scale = NumberUtils.createInteger(fields[7]);
				}
				
				// The sliders must be set before selectSlot runs, because selectSlot calls
				// setData, which writes the slider values back into this entry. In the other
				// order, the previous entry's values would be written into it.
				setValues(posx,x);
				setValues(posy,y);
				setValues(posz,z);
				
				setValues(rotx,xrot);
				setValues(roty,yrot);
				setValues(rotz,zrot);
				
				setValues(scaleButton,scale);
				
				// The slot field is matched by substring: the first index whose number (1 upward)
				// appears in it wins, and the named slots are matched at indexes 9 to 12. If
				// nothing matches, the toggles keep their last state and setData is not called
				// here.
				for(int i=0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
					if(ModUtils.stringContains(fields[8],String.valueOf(i+1))) {
						selectSlot(i);
						break;
					}else if(ModUtils.stringContains(fields[8],"shield") && i == 9){
						selectSlot(i);
						break;
					}else if(ModUtils.stringContains(fields[8],"banner") && i == 10){
						selectSlot(i);
						break;
					}else if(ModUtils.stringContains(fields[8],"offhand") && i == 11){
						selectSlot(i);
						break;
					}else if(ModUtils.stringContains(fields[8],"quiver") && i == 12){
						selectSlot(i);
						break;
					}
				}
			}
		}
	}
	
	@Override
	public boolean method_25406(class_11909 released) {
		
		if(draggingPlayerMode) {
			draggingPlayerMode = false;
		}
		
		if(shiftDown) {
			shiftDown = false;
		}
		
		return super.method_25406(released);
	}
	
	@Override
	public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
		// Without shift, scrolling zooms the model by two units per notch, clamped to -60 to 160.
		// For example, 159 plus one notch gives 161, which is set to 160.
		if(!KeyHelper.hasShiftDown()) {
			if(scrollY < 0 && (scrollY*2+DetailedSettingsScreen.scale) < -60) {
				DetailedSettingsScreen.scale = -60;
			}else if(scrollY > 0 && (scrollY*2+DetailedSettingsScreen.scale) > 160) {
				DetailedSettingsScreen.scale = 160;
			}else {
				DetailedSettingsScreen.scale = (int) (DetailedSettingsScreen.scale + scrollY*2);
			}
		}else {
			// With shift, the offset moves one entry against the scroll direction per notch and is
			// held so that offset plus rows never passes the entry count. With 30 entries at
			// height 240 (12 rows), it stops at 18. Scrolling up from 0 leaves it unchanged.
			if(ModUtils.stringContains(textFromConfig," ")) {
				String[] entries = textFromConfig.split(" ");
				if(scrollOffset+(scrollY*-1) >= 0 && scrollOffset+(scrollY*-1)+(this.field_22790/20) <= entries.length) {
					scrollOffset=(int) (scrollOffset+(scrollY*-1));
				}else if(scrollOffset+(scrollY*-1)+(this.field_22790/20) > entries.length) {
					scrollOffset = (entries.length-(this.field_22790/20)) < 0 ? 0 : entries.length-(this.field_22790/20);
				}
			}
		}
		
		return super.method_25401(mouseX, mouseY, scrollX, scrollY);
	}
	
	@Override
	public void method_16014(double mouseX, double mouseY) {
		if(draggingPlayerMode) {
			// Rotation is the start rotation minus the mouse travel since the click, wrapped once
			// by 360 at either end. For example, a start of 350 and 20 pixels to the left gives
			// 370, which is stored as 10.
			ClientInit.xRot = ClientInit.startXRot-(int) (mouseX-ClientInit.xPos);
			ClientInit.yRot = ClientInit.startYRot-(int) (mouseY-ClientInit.yPos);
			
			if(ClientInit.xRot >= 360) {
				ClientInit.xRot -= 360;
			}else if(ClientInit.xRot <= -360) {
				ClientInit.xRot += 360;
			}
			if(ClientInit.yRot >= 360) {
				ClientInit.yRot -= 360;
			}else if(ClientInit.yRot <= -360) {
				ClientInit.yRot += 360;
			}
		}
		super.method_16014(mouseX, mouseY);
	}
	
	/**
	 * Rewrites the selected entry from the current controls and stores the rebuilt list. It does
	 * nothing without a selection.
	 */
	public static void setData() {
		if(ModUtils.stringContains(selectedText,",")) {
			String slot = "1";
			// The loop does not stop early, so the last toggled button decides the slot; "1" is
			// kept if none is toggled.
			for(int i=0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
				if(slotButton[i].toggle) {
					if(i < 9) {
						slot = String.valueOf(i+1);
					}else if(i == 9) {
						slot = "shield";
					}else if(i == 10) {
						slot = "banner";
					}else if(i == 11) {
						slot = "offhand";
					}else if(i == 12) {
						slot = "quiver";
					}
				}
			}
			
			String name = StringUtils.substringBefore(selectedText,",");			
			// The new entry is the selected name followed by each slider's integer value and the
			// slot name, for example "sword,0,2,0,90,0,0,0,shield".
			String newEntry = name+","+posx.getValueInt()+","+posy.getValueInt()+","+posz.getValueInt()+","+rotx.getValueInt()+","+roty.getValueInt()+","+rotz.getValueInt()+","+scaleButton.getValueInt()+","+slot;
			
			if(ModUtils.stringContains(ClientInit.uniqueItemDisplay," ")) {
				String[] entries = ClientInit.uniqueItemDisplay.split(" ");
				String rebuilt = "";
				
				// The entry is found by its old slot, taken from selectedText, because the slot in
				// newEntry may have just changed.
				String oldSlot = "-1";
				String[] selectedArray = selectedText.split(",");
				if(ModUtils.arrayExist(selectedArray, 9) && ModUtils.stringExist(selectedArray[8])) {
					oldSlot = selectedArray[8];
				}
				
				boolean found = false;
				// Entries without a comma or with fewer than nine fields are dropped from the
				// rebuilt string.
				for(int i=0;i<entries.length;i++) {
					if(ModUtils.stringContains(entries[i],",")) {
						String[] data = entries[i].split(",");
						if(ModUtils.arrayExist(data, 9)) {
							if(ModUtils.stringExist(rebuilt)) {
								rebuilt = rebuilt+" ";
							}
							
							// Only the first entry whose name equals the selected name and whose
							// slot matches is replaced.
							if(!found && ModUtils.stringEquals(data[0],name) && ModUtils.stringEquals(data[8],oldSlot)) {
								rebuilt = rebuilt+newEntry;
								found = true;
							}else{
								rebuilt = rebuilt+entries[i];
							}
						}
					}
				}
				
		        try {
		        	selectedText = newEntry;
		        	ClientInit.uniqueItemDisplay = rebuilt;
		        }catch (Exception e) {}
			}else {
				try {
		        	selectedText = newEntry;
		        	ClientInit.uniqueItemDisplay = newEntry;
		        }catch (Exception e) {}
			}
			
			textFromConfig = ClientInit.uniqueItemDisplay;
		}
	}
}
