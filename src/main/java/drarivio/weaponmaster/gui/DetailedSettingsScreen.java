/*
 * Lets the player edit, for each display slot, its position, rotation and scale, the body part it
 * attaches to and its slot-mover settings, beside a preview of the player that can be dragged to
 * rotate and scrolled to zoom. Initialisation builds one full set of sliders and toggles for every
 * slot, then hides all but the set for selectedScreen; the slot tabs switch which set is shown.
 * Edits go straight into the shared ClientInit fields: setAttachment and changeSlotMover rebuild
 * the delimited slotAttachment and slotMover strings, and the step buttons move a slider and then
 * call setData to copy that slot's slider values into ClientInit's arrays. Switching slots and
 * closing send the whole state to the server in multiplayer, and closing also writes the config
 * and opens WeaponMasterScreen.
 */
package drarivio.weaponmaster.gui;

import java.io.IOException;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.gui.normalbutton.Button;
import drarivio.weaponmaster.gui.slider.NewForgeSlider;
import drarivio.weaponmaster.gui.smallButton.SmallButton;
import drarivio.weaponmaster.gui.togglebutton.ToggleButton;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.Helper;
import drarivio.weaponmaster.setup.KeyHandler;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.positions.PositionsSPacket;
import drarivio.weaponmaster.setup.networking.server.rotations.RotationsSPacket;
import drarivio.weaponmaster.setup.networking.server.scale.ScaleSPacket;
import drarivio.weaponmaster.setup.networking.server.slotattachment.SlotAttachmentSPacket;
import drarivio.weaponmaster.setup.networking.server.slotmover.SlotMoverSPacket;

/**
 * Sliders, tab buttons and step buttons are static, so they outlive this instance and static
 * setData can read them; they always refer to the widgets made by the most recent initialisation.
 */
public class DetailedSettingsScreen extends class_437 {

 	public static final class_2960 BG = class_2960.method_43902("weaponmaster_ydm", "textures/gui/gui_page_version.png");
	/**
	 * Index of the display slot being edited. The constructor sets it, and it stays static so
	 * setData and the next instance see the same slot.
	 */
	public static int selectedScreen = 0;
	/**
	 * Set by a mouse press outside the top-left slider panel and cleared on release; while it is
	 * set, mouse movement rotates the preview.
	 */
	public boolean draggingPlayerMode = false;
	/**
	 * This is a zoom offset for the player preview and is kept between screen instances. Scrolling
	 * holds it in the -60 to 160 range.
	 */
	public static int scale = 0;
	
	/**
	 * One comma-separated entry per display slot, each of the form "part-attachment".
	 * Initialisation splits each entry on "-" into bodyattachment, so every entry must contain a
	 * "-" and there must be at least maxDisplaySlotNum entries.
	 */
	public String[] bodyattachments = ClientInit.slotAttachment.split(",");
	/**
	 * Per slot, index 0 holds the first part of the entry unchanged and index 1 holds the
	 * attachment name ("head", "body", "larm", "rarm", "lleg" or "rleg").
	 */
	public String bodyattachment[][] = new String[WeaponMasterMod.maxDisplaySlotNum][2];
	
	/**
	 * Six attachment toggles per slot, indexed 0 head, 1 body, 2 rarm, 3 larm, 4 rleg, 5 lleg.
	 * setAttachment and resetPositionsRotations depend on this order.
	 */
	private ToggleButton attachmentButton[][] = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum][6];
	/**
	 * One toggle per display slot, used to mark which slots the selected slot's mover list
	 * contains.
	 */
	private ToggleButton slotMoverSlots[] = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];
	private static ToggleButton slotButton[] = new ToggleButton[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider posx[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider posy[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider posz[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider rotx[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider roty[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider rotz[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static NewForgeSlider scaleButton[] = new NewForgeSlider[WeaponMasterMod.maxDisplaySlotNum];
	private static SmallButton scalePlus;
	private static SmallButton scaleMinus;
	private static SmallButton posxplus;
	private static SmallButton posyplus;
	private static SmallButton poszplus;
	private static SmallButton rotxplus;
	private static SmallButton rotyplus;
	private static SmallButton rotzplus;
	private static SmallButton posxminus;
	private static SmallButton posyminus;
	private static SmallButton poszminus;
	private static SmallButton rotxminus;
	private static SmallButton rotyminus;
	private static SmallButton rotzminus;
	private ToggleButton helmet,chestplate,legs,boots;
	private ToggleButton slotMoverX,slotMoverY,slotMoverZ,slotMoverPlus,slotMoverMinus;
	/**
	 * One "_" section per display slot. The array below reads thirteen sections, so a slotMover
	 * string with fewer sections throws here, while the instance is being built.
	 */
	private String[] moveSlots = ClientInit.slotMover.split("_");
	// per display slot: [moved slots list, axis, direction]
	private String[][] moveTypes = new String[][] {moveSlots[0].split(";"),moveSlots[1].split(";"),moveSlots[2].split(";"),moveSlots[3].split(";"),moveSlots[4].split(";"),moveSlots[5].split(";"),moveSlots[6].split(";"),moveSlots[7].split(";"),moveSlots[8].split(";"),moveSlots[9].split(";"),moveSlots[10].split(";"),moveSlots[11].split(";"),moveSlots[12].split(";")};
		
	/**
	 * The slot passed in becomes the selected slot before initialisation runs, so the first
	 * widgets shown belong to it.
	 */
	public DetailedSettingsScreen(int slot) {
		super(class_2561.method_43471("weaponmaster_ydm.screen2"));
		selectedScreen = slot;
    }
	
	/**
	 * Argument 0 here and 1 in openBlacklist are the only difference between the two list screens
	 * this class opens.
	 */
	public void openWhitelist() {
		class_310.method_1551().method_1507(new EditTextListScreen(0));
	}
	public void openBlacklist() {
		class_310.method_1551().method_1507(new EditTextListScreen(1));
	}
		public void openUniqueItemSettings() {
		class_310.method_1551().method_1507(new UniqueItemSettingScreen());
	}
	
	/**
	 * Widgets are rebuilt from ClientInit every time this runs, and only at the end are all slots
	 * but the selected one hidden.
	 */
	@Override
	protected void method_25426()
    {
		// The four bottom buttons are each 10 pixels wider than their label. Blacklist starts at
		// the centre and whitelist ends at it: with a whitelist label 50 wide, that button starts
		// at width/2-60 and is 60 wide.
		this.method_37063(new Button(this.field_22789 / 2, this.field_22790 - 22, 10+this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.blacklist")), 20, class_2561.method_43471("weaponmaster_ydm.screen.blacklist"), button -> openBlacklist()));
		this.method_37063(new Button(this.field_22789 / 2- 10- this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.whitelist")), this.field_22790 - 22, 10+this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.whitelist")), 20, class_2561.method_43471("weaponmaster_ydm.screen.whitelist"), button -> openWhitelist()));
		// Placed to the right of the blacklist button using the blacklist label's width, though
		// its own width comes from its own label.
		this.method_37063(new Button(this.field_22789 / 2 +10+ this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.blacklist")), this.field_22790 - 22, 10+ this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen4")), 20, class_2561.method_43471("weaponmaster_ydm.screen4"), button -> openUniqueItemSettings()));
		this.method_37063(new Button(this.field_22789 - 11- this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.reset")), this.field_22790 - 22, 10+this.field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.reset")), 20, class_2561.method_43471("weaponmaster_ydm.screen.reset"), button -> resetConfig()));

		for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			// Re-parsed on every initialisation, so attachment changes made through setAttachment
			// show up when the widgets are rebuilt.
			bodyattachment[i] = new String[] {bodyattachments[i].split("-")[0],bodyattachments[i].split("-")[1]};
			final int slot = i;
			int xsize = 16;
			int ysize = 20;
			// Numbered tabs are 16 pixels wide and laid out side by side across the top edge.
			int xpos = 1 + slot*16;
			int ypos = 0;
			class_2561 text = class_2561.method_43470(String.valueOf(slot+1));
			// Named tabs get their translated label and a width of 20 plus the label width, so
			// tabs after the shield tab are shifted right by those widths.
			if(i==9) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.shield");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
				xpos = 1 + slot*16;
			}
			else if(i==10) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.banner");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				// Shifted right by the shield label's width plus 3, because the shield tab before
				// it is wider than 16.
				xpos = 1+3 + slot*16+ this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
		
			}
			else if(i==11) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.offhand");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				xpos = 1+7 + slot*16+ this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString())+ this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
			
			}
			else if(i==12) {
				text = class_2561.method_43471("gui.weaponmaster_ydm.slot.quiver");
				xsize = 20+this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString());
				// Uses (slot-1) with the same offsets as the offhand tab, so the quiver tab takes
				// the offhand tab's x position; visible() always hides the offhand tab.
				xpos = 1+7 + (slot-1)*16+ this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.banner").getString())+ this.field_22793.method_1727(class_2561.method_43471("gui.weaponmaster_ydm.slot.shield").getString());
				
			}
			
			// The tab shows as toggled only for the selected slot; clicking it calls
			// openOtherScreen with the tab's slot.
			slotButton[i] = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, ysize, text, button -> openOtherScreen(slot), slot==selectedScreen,0));
	    
		
			xpos = 22;
			ypos = 131;
			
	    	// Position sliders span ±100 around the stored value, so a stored 35 gives a range of
	    	// -65 to 135 and the slider starts in the middle.
	    	posx[i] = this.method_37063(new NewForgeSlider(xpos, ypos-83, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posx"), class_2561.method_43470(""), ClientInit.slotPositions[i*3]-100, ClientInit.slotPositions[i*3]+100 , ClientInit.slotPositions[i*3], true));
	    	posy[i] = this.method_37063(new NewForgeSlider(xpos, ypos-69, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posy"), class_2561.method_43470(""), ClientInit.slotPositions[i*3+1]-100, ClientInit.slotPositions[i*3+1]+100 , ClientInit.slotPositions[i*3+1], true));
	    	posz[i] = this.method_37063(new NewForgeSlider(xpos, ypos-55, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.posz"), class_2561.method_43470(""), ClientInit.slotPositions[i*3+2]-100, ClientInit.slotPositions[i*3+2]+100 , ClientInit.slotPositions[i*3+2], true));
		    
	    	// Rotation sliders have a fixed range of -180 to 180 and scale sliders a fixed range
	    	// of -100 to 100, unlike the centred position ranges.
	    	rotx[i] = this.method_37063(new NewForgeSlider(xpos, ypos-38, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.rotx"), class_2561.method_43470(""), -180, 180 , ClientInit.slotRotations[i*3], true));
			roty[i] = this.method_37063(new NewForgeSlider(xpos, ypos-24, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.roty"), class_2561.method_43470(""), -180, 180 , ClientInit.slotRotations[i*3+1], true));
			rotz[i] = this.method_37063(new NewForgeSlider(xpos, ypos-10, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.rotz"), class_2561.method_43470(""), -180, 180 , ClientInit.slotRotations[i*3+2], true));
			scaleButton[i] = this.method_37063(new NewForgeSlider(xpos, ypos+9, 100, 13, class_2561.method_43471("gui.weaponmaster_ydm.slot.scale"), class_2561.method_43470(""), -100, 100 , ClientInit.scale[i], true));
			
			int yplus = 15;
			
	    	// Attachment toggles are right-aligned about 15 pixels from the right edge and stacked
	    	// 20 pixels apart from y=40. Each starts toggled when it matches the slot's stored
	    	// attachment.
	    	xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.head"));
			ypos = yplus+25;
			xpos = this.field_22789-15-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.head"));
			attachmentButton[i][0] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.head"), button -> setAttachment(slot,"head"), bodyattachment[i][1].equals("head"),1));
	    
	    	
			xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.body"));
			ypos = yplus+25+20;
			xpos = this.field_22789-15-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.body"));
			attachmentButton[i][1] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.body"), button -> setAttachment(slot,"body"), bodyattachment[i][1].equals("body"),1));
	    	
			xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.larm"));
			ypos = yplus+25+20+20;
			xpos = this.field_22789-14-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.larm"));
	    	// The left-arm toggle is stored at index 3 and the right-arm toggle at index 2,
	    	// matching the order setAttachment switches on.
	    	attachmentButton[i][3] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.larm"), button -> setAttachment(slot,"larm"), bodyattachment[i][1].equals("larm"),1));
	    	
			xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.rarm"));
			ypos = yplus+25+20+20+20;
			xpos = this.field_22789-15-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.rarm"));
	    	attachmentButton[i][2] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.rarm"), button -> setAttachment(slot,"rarm"), bodyattachment[i][1].equals("rarm"),1));
	    	
			xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.lleg"));
			ypos = yplus+25+20+20+20+20;
			xpos = this.field_22789-14-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.lleg"));
	    	attachmentButton[i][5] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.lleg"), button -> setAttachment(slot,"lleg"), bodyattachment[i][1].equals("lleg"),1));
	    	
			xsize = 10+this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.rleg"));
			ypos = yplus+25+20+20+20+20+20;
			xpos = this.field_22789-15-this.field_22793.method_27525(class_2561.method_43471("gui.weaponmaster_ydm.attach.rleg"));
	    	attachmentButton[i][4] = this.method_37063(new ToggleButton(xpos, ypos, xsize, ysize, class_2561.method_43471("gui.weaponmaster_ydm.attach.rleg"), button -> setAttachment(slot,"rleg"), bodyattachment[i][1].equals("rleg"),1));
	    	
			xsize = 12;
			// Mover toggles are 12 pixels wide from x=5. The quiver toggle uses slot-1 and so
			// lands where the offhand toggle would be; visible() always hides the offhand toggle.
			xpos = 5+ (i==12?(slot-1):slot)*xsize;
			ypos = 190;
			// The tab label is turned back into literal text; shield and banner then get empty
			// labels, and the render method draws item icons over those two toggles.
			text = class_2561.method_43470(text.getString());
			String entry = text.getString();
			if(i==9) {
				text = class_2561.method_43470("");
				entry = "shield";
			}
			else if(i==10) {
				text = class_2561.method_43470("");
				entry = "banner";
				
			}else if(i==11) {
				text = class_2561.method_43470("O");
				entry = "offhand";
				
			}else if(i==12) {
				text = class_2561.method_43470("Q");
				entry = "quiver";
				
			}
			
			final String finalEntry = entry;
			// The click handler reads selectedScreen when it is clicked, not when it was built, so
			// every slot's toggle edits the mover list of whichever slot is being edited. Its
			// start state is a substring check on that slot's whole section.
			slotMoverSlots[i] = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, ysize, text, button -> changeSlotMover(selectedScreen,slot,0,finalEntry), moveSlots[selectedScreen].contains(entry),(i==selectedScreen?1:0)));

		}

		class_2561 text = class_2561.method_43470("");
		int xsize = 14;
		int xpos = 3;
		int ypos = 215;
		// These armour toggles pass type 0, so each one adds or removes its name ("helm", "chest",
		// "legs" or "boots") in the selected slot's mover list, the same as the slot toggles.
		int slot = 1;
		// The armour toggles have empty labels; the render method draws an item icon one pixel to
		// the left of each one.
		helmet = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,0,"helm"), moveSlots[selectedScreen].contains("helm"), 0));
		
	   	xpos = 3+xsize;
		chestplate = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,0,"chest"), moveSlots[selectedScreen].contains("chest"), 0));

		xpos = 3+xsize*2;
	    legs = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,0,"legs"), moveSlots[selectedScreen].contains("legs"), 0));

		xpos = 3+xsize*3;
	    boots = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,0,"boots"), moveSlots[selectedScreen].contains("boots"), 0));

		xsize = 12;
	    text = class_2561.method_43470("x");
		xpos = 80;
		ypos = 215;
	    // Axis buttons use type 1 and the "+"/"-" buttons use type 2; each replaces its field
	    // outright instead of toggling an entry in a list.
	    slotMoverX = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,1,"x"), moveTypes[selectedScreen][1].equals("x"), 0));
		
		text = class_2561.method_43470("y");
		xpos = 80+xsize;
		slotMoverY = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,1,"y"), moveTypes[selectedScreen][1].equals("y"), 0));
	    
		text = class_2561.method_43470("z");
		xpos = 80+xsize*2;
		slotMoverZ = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,1,"z"), moveTypes[selectedScreen][1].equals("z"), 0));
		
		text = class_2561.method_43470("+");
		xpos = 80+xsize*3;
	    slotMoverPlus = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,2,"+"), moveTypes[selectedScreen][2].equals("+"), 0));
		
		text = class_2561.method_43470("-");
		xpos = 80+xsize*4;
		slotMoverMinus = this.method_37063(new ToggleButton(xpos-1, ypos, xsize, 20, text, button -> changeSlotMover(selectedScreen,slot,2,"-"), moveTypes[selectedScreen][2].equals("-"), 0));
		
		xsize = 12;
	    text = class_2561.method_43470(">");
		xpos = 130;
		ypos = 120;
	    // The ">" step buttons at x=130 and the "<" buttons at x=1 line up with the slider rows:
	    // the row at 120-72 is 48, the same y as the posx slider at 131-83. They always act on the
	    // selected slot's sliders.
	    posxplus = this.method_37063(new SmallButton(xpos, ypos-72, xsize, 13, text, button -> changePosOrRot(true,"x",true)));
		posyplus = this.method_37063(new SmallButton(xpos, ypos-58, xsize, 13, text, button -> changePosOrRot(true,"y",true)));
		poszplus = this.method_37063(new SmallButton(xpos, ypos-44, xsize, 13, text, button -> changePosOrRot(true,"z",true)));
		
		rotxplus = this.method_37063(new SmallButton(xpos, ypos-27, xsize, 13, text, button -> changePosOrRot(false,"x",true)));
		rotyplus = this.method_37063(new SmallButton(xpos, ypos-13, xsize, 13, text, button -> changePosOrRot(false,"y",true)));
		rotzplus = this.method_37063(new SmallButton(xpos, ypos+1, xsize, 13, text, button -> changePosOrRot(false,"z",true)));
		
		
		xsize = 12;
	    text = class_2561.method_43470("<");
		xpos = 1;
		ypos = 120;
	    posxminus = this.method_37063(new SmallButton(xpos, ypos-72, xsize, 13, text, button -> changePosOrRot(true,"x",false)));
		posyminus = this.method_37063(new SmallButton(xpos, ypos-58, xsize, 13, text, button -> changePosOrRot(true,"y",false)));
		poszminus = this.method_37063(new SmallButton(xpos, ypos-44, xsize, 13, text, button -> changePosOrRot(true,"z",false)));
		
		rotxminus = this.method_37063(new SmallButton(xpos, ypos-27, xsize, 13, text, button -> changePosOrRot(false,"x",false)));
		rotyminus = this.method_37063(new SmallButton(xpos, ypos-13, xsize, 13, text, button -> changePosOrRot(false,"y",false)));
		rotzminus = this.method_37063(new SmallButton(xpos, ypos+1, xsize, 13, text, button -> changePosOrRot(false,"z",false)));
		
		ypos = 120;
		xpos = 130;
	    // The scale step buttons sit at y=140, level with the scale slider at 131+9.
	    scalePlus = this.method_37063(new SmallButton(xpos, ypos+20, xsize, 13, class_2561.method_43470(">"), button -> changePosOrRot(false,"scale",true)));
		xpos = 1;
	    scaleMinus = this.method_37063(new SmallButton(xpos, ypos+20, xsize, 13, class_2561.method_43470("<"), button -> changePosOrRot(false,"scale",false)));
		
		// Every slot's widgets exist at once; visibility alone decides which slot's sliders and
		// toggles can be seen and clicked.
		for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			if(i!=selectedScreen) {
				this.visible(i, false);
			}
			else {
				this.visible(i, true);
			}
		}
    }
	
	/**
	 * Type 0 toggles an entry in the comma-separated list field; types 1 and 2 overwrite the axis
	 * or direction field. For a list "1,2", entry "2" is removed to give "1", and entry "4" is
	 * appended to give "1,2,4". The toggled argument is not read.
	 */
	public void changeSlotMover(int selected,int toggled,int type,String entry) {

		if(type==0) {
			if(moveTypes[selected][type].contains(entry)) {
				moveTypes[selected][type] = moveTypes[selected][type].replace(","+entry, "");
			}
			else {
				moveTypes[selected][type]+= ","+entry;
			}
		}
		else {
			moveTypes[selected][type] = entry;
		}
		
		// Removing an entry from the middle of the list can leave two commas in a row, which this
		// collapses.
		moveTypes[selected][type] = moveTypes[selected][type].replace(",,", ",");
		String string = "";
		// Rebuilds the whole slotMover string, joining each slot's fields with ";" and the slots
		// with "_". Every row is walked to the selected row's length, so every slot needs at least
		// as many fields as the selected slot.
		for(int i = 0;i<moveTypes.length;i++) {
			for(int j = 0;j<moveTypes[selected].length;j++) {
				string+=moveTypes[i][j];
				if(j!=moveTypes[selected].length-1){
					string+=";";
				}
			}
			if(i!=moveTypes.length-1) {
				string+="_";
			}
		}
		ClientInit.slotMover = string;
		// Re-splitting from the new string keeps moveSlots and moveTypes in step with ClientInit.
		// String.split drops trailing empty fields, so a section with an empty direction field
		// comes back one field shorter.
		moveSlots = ClientInit.slotMover.split("_");
		moveTypes = new String[][] {moveSlots[0].split(";"),moveSlots[1].split(";"),moveSlots[2].split(";"),moveSlots[3].split(";"),moveSlots[4].split(";"),moveSlots[5].split(";"),moveSlots[6].split(";"),moveSlots[7].split(";"),moveSlots[8].split(";"),moveSlots[9].split(";"),moveSlots[10].split(";"),moveSlots[11].split(";"),moveSlots[12].split(";")};
		this.changeMover();
		
	}
	/**
	 * Sets every mover-related toggle for the selected slot from moveSlots and moveTypes. Call it
	 * after either array changes, or the buttons show stale state.
	 */
	public void changeMover() {

		// Numbered toggles match on the slot number as text (slot index 0 matches "1"). The four
		// named slots are then overwritten below, because their entries are names and not numbers.
		for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			slotMoverSlots[i].toggle = moveSlots[selectedScreen].contains(String.valueOf(i+1));
		}
		slotMoverSlots[9].toggle = moveSlots[selectedScreen].contains("shield");
		slotMoverSlots[10].toggle = moveSlots[selectedScreen].contains("banner");
		slotMoverSlots[11].toggle = moveSlots[selectedScreen].contains("offhand");
		slotMoverSlots[12].toggle = moveSlots[selectedScreen].contains("quiver");
		
		helmet.toggle = moveSlots[selectedScreen].contains("helm");
		chestplate.toggle = moveSlots[selectedScreen].contains("chest");
		legs.toggle = moveSlots[selectedScreen].contains("legs");
		boots.toggle = moveSlots[selectedScreen].contains("boots");

		slotMoverX.toggle = moveTypes[selectedScreen][1].equals("x");
		slotMoverY.toggle = moveTypes[selectedScreen][1].equals("y");
		slotMoverZ.toggle = moveTypes[selectedScreen][1].equals("z");
		
		slotMoverPlus.toggle = moveTypes[selectedScreen][2].equals("+");
		slotMoverMinus.toggle = moveTypes[selectedScreen][2].equals("-");

	}
	/**
	 * Rebuilds slotAttachment as "part-attachment" entries joined by commas. Setting slot 2 from
	 * "x-head" to body makes its entry "x-body" and leaves every other entry as it was.
	 */
	private void setAttachment(int slot,String type) {
		bodyattachment[slot][1] = type;
		
		String string = "";
		for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
			string+= bodyattachment[i][0]+"-";
			string+= bodyattachment[i][1];
			if(i!=WeaponMasterMod.maxDisplaySlotNum-1) {
				string+=",";
			}
		}
		ClientInit.slotAttachment = string;
		bodyattachments = ClientInit.slotAttachment.split(",");
		// Exactly one of the six toggles ends up on. These are the selected slot's buttons, which
		// are the only attachment buttons visible and so the only ones that can call this. A name
		// outside the six cases changes the string but leaves the toggles as they were.
		if(type.equals("head")) {
			attachmentButton[selectedScreen][0].toggle = true;
			attachmentButton[selectedScreen][1].toggle = false;
			attachmentButton[selectedScreen][2].toggle = false;
			attachmentButton[selectedScreen][3].toggle = false;
			attachmentButton[selectedScreen][4].toggle = false;
			attachmentButton[selectedScreen][5].toggle = false;
		}else if(type.equals("body")) {
			attachmentButton[selectedScreen][0].toggle = false;
			attachmentButton[selectedScreen][1].toggle = true;
			attachmentButton[selectedScreen][2].toggle = false;
			attachmentButton[selectedScreen][3].toggle = false;
			attachmentButton[selectedScreen][4].toggle = false;
			attachmentButton[selectedScreen][5].toggle = false;
		}else if(type.equals("rarm")) {
			attachmentButton[selectedScreen][0].toggle = false;
			attachmentButton[selectedScreen][1].toggle = false;
			attachmentButton[selectedScreen][2].toggle = true;
			attachmentButton[selectedScreen][3].toggle = false;
			attachmentButton[selectedScreen][4].toggle = false;
			attachmentButton[selectedScreen][5].toggle = false;
		}else if(type.equals("larm")) {
			attachmentButton[selectedScreen][0].toggle = false;
			attachmentButton[selectedScreen][1].toggle = false;
			attachmentButton[selectedScreen][2].toggle = false;
			attachmentButton[selectedScreen][3].toggle = true;
			attachmentButton[selectedScreen][4].toggle = false;
			attachmentButton[selectedScreen][5].toggle = false;
		}else if(type.equals("rleg")) {
			attachmentButton[selectedScreen][0].toggle = false;
			attachmentButton[selectedScreen][1].toggle = false;
			attachmentButton[selectedScreen][2].toggle = false;
			attachmentButton[selectedScreen][3].toggle = false;
			attachmentButton[selectedScreen][4].toggle = true;
			attachmentButton[selectedScreen][5].toggle = false;
		}else if(type.equals("lleg")) {
			attachmentButton[selectedScreen][0].toggle = false;
			attachmentButton[selectedScreen][1].toggle = false;
			attachmentButton[selectedScreen][2].toggle = false;
			attachmentButton[selectedScreen][3].toggle = false;
			attachmentButton[selectedScreen][4].toggle = false;
			attachmentButton[selectedScreen][5].toggle = true;
		}
		
	}
	
	/**
	 * Slider values are fractions from 0 to 1 of each slider's range. A position or scale step of
	 * 0.005 over a 200-wide range is 1 unit, and a rotation step of 0.0025 over 360 degrees is 0.9
	 * degrees. Steps up only when the value is at most 0.99 and down only when it is at least
	 * 0.01.
	 */
	private void changePosOrRot(boolean pos, String txt, boolean plus) {
		
    	if(txt.equals("scale")) {
    		if(plus && scaleButton[selectedScreen].value <= 0.99) {
    			scaleButton[selectedScreen].setSliderValue(scaleButton[selectedScreen].value+0.005);
    		}
    		else if(!plus && scaleButton[selectedScreen].value >= 0.01) {
    			scaleButton[selectedScreen].setSliderValue(scaleButton[selectedScreen].value-0.005);
    		}
    	}
    	else if(pos) {
    		if(plus)
    		{
    	    	if(txt.equals("x") && posx[selectedScreen].value <= 0.99) {
    	    		posx[selectedScreen].setSliderValue(posx[selectedScreen].value+0.005);
    	    	}
    	    	else if(txt.equals("y") && posy[selectedScreen].value <= 0.99) {
    	    		posy[selectedScreen].setSliderValue(posy[selectedScreen].value+0.005);
    	    	}
    	    	else if(txt.equals("z") && posz[selectedScreen].value <= 0.99) {
    	    		posz[selectedScreen].setSliderValue(posz[selectedScreen].value+0.005);
    	    	}
    		}
    		else {
    	    	if(txt.equals("x") && posx[selectedScreen].value >= 0.01) {
    	    		posx[selectedScreen].setSliderValue(posx[selectedScreen].value-0.005);
    	    	}
    	    	else if(txt.equals("y") && posy[selectedScreen].value >= 0.01) {
    	    		posy[selectedScreen].setSliderValue(posy[selectedScreen].value-0.005);
    	    	}
    	    	else if(txt.equals("z") && posz[selectedScreen].value >= 0.01) {
    	    		posz[selectedScreen].setSliderValue(posz[selectedScreen].value-0.005);
    	    	}
    		}
    	}
    	else {
    		if(plus)
    		{
    	    	if(txt.equals("x") && rotx[selectedScreen].value <= 0.99) {
    	    		rotx[selectedScreen].setSliderValue(rotx[selectedScreen].value+0.0025);
    	    	}
    	    	else if(txt.equals("y") && roty[selectedScreen].value <= 0.99) {
    	    		roty[selectedScreen].setSliderValue(roty[selectedScreen].value+0.0025);
    	    	}
    	    	else if(txt.equals("z") && rotz[selectedScreen].value <= 0.99) {
    	    		rotz[selectedScreen].setSliderValue(rotz[selectedScreen].value+0.0025);
    	    	}
    		}
    		else {
    	    	if(txt.equals("x") && rotx[selectedScreen].value >= 0.01) {
    	    		rotx[selectedScreen].setSliderValue(rotx[selectedScreen].value-0.0025);
    	    	}
    	    	else if(txt.equals("y") && roty[selectedScreen].value >= 0.01) {
    	    		roty[selectedScreen].setSliderValue(roty[selectedScreen].value-0.0025);
    	    	}
    	    	else if(txt.equals("z") && rotz[selectedScreen].value >= 0.01) {
    	    		rotz[selectedScreen].setSliderValue(rotz[selectedScreen].value-0.0025);
    	    	}
    		}
    	}
    	// Copies the selected slot's slider values into ClientInit straight away, so the preview
    	// and the saved arrays follow every step.
    	setData();
	}

	/**
	 * Passes each slot's defaults in the order x, y, z, x-rotation, y-rotation, z-rotation, scale;
	 * slot 11, for example, gets x=-2, y=22, z=-14 and rotations 110, 90, 0.
	 * resetPositionsRotations ignores every slot but the selected one, so only that slot's
	 * transform is reset.
	 */
	public void resetConfig() {
		resetPositionsRotations(0,0, 0, -2,0, 0,0,0);
		resetPositionsRotations(1,35, 35, 0,0, 0,90,0);
		resetPositionsRotations(2,1, -20, 12,0, -90,0,0);
		resetPositionsRotations(3,32, -20, 12,0, -90,0,0);
		resetPositionsRotations(4,1, -24, 0,0, -90,-30,0);
		resetPositionsRotations(5,31, -24, 0,0, -90,-30,0);
		resetPositionsRotations(6,-13, 34, -1,0, 0,-35,0);
		resetPositionsRotations(7,25, 20, 12,0, 0,45,0);
		resetPositionsRotations(8,1, -14, 20,0, -90,20,0);
		resetPositionsRotations(9,0, 0, 0,0, 0,0,0);
		resetPositionsRotations(10,0, 0, 0,0, 0,0,0);
		resetPositionsRotations(11,-2, 22, -14,110, 90,0,0);
		resetPositionsRotations(12,0, 0, 15,0, 0,0,0);
	}
	/**
	 * Applies only when slot is the selected slot, which happens once per resetConfig call.
	 * Besides that slot's transform, it resets the attachment and mover strings for every slot to
	 * the defaults in WeaponMasterMod.
	 */
	public void resetPositionsRotations(int slot,int x,int y, int z,int rx, int ry,int rz,int itemScale) {
		try {

			if(slot == selectedScreen) {
				ClientInit.slotPositions[slot*3] = x;
				ClientInit.slotPositions[slot*3+1] = y;
				ClientInit.slotPositions[slot*3+2] = z;
				ClientInit.slotRotations[slot*3] = rx;
				ClientInit.slotRotations[slot*3+1] = ry;
				ClientInit.slotRotations[slot*3+2] = rz;
				ClientInit.scale[slot] = itemScale;
				// Each value is written to both ClientInit and ModConfigs, so the reset reaches
				// the config file even if setData never runs.
				ModConfigs.scale[slot] = ClientInit.scale[slot];
				
				ModConfigs.positions[slot*3] = ClientInit.slotPositions[slot*3];
				ModConfigs.positions[slot*3+1] = ClientInit.slotPositions[slot*3+1];
				ModConfigs.positions[slot*3+2] = ClientInit.slotPositions[slot*3+2];
				ModConfigs.rotations[slot*3] = ClientInit.slotRotations[slot*3];
				ModConfigs.rotations[slot*3+1] = ClientInit.slotRotations[slot*3+1];
				ModConfigs.rotations[slot*3+2] = ClientInit.slotRotations[slot*3+2];
				
				// setValues also re-centres each position slider's range on its new value, as
				// initialisation does.
				this.setValues(posx[slot], ClientInit.slotPositions[slot*3],slot);
				this.setValues(posy[slot], ClientInit.slotPositions[slot*3+1],slot);
				this.setValues(posz[slot], ClientInit.slotPositions[slot*3+2],slot);
				
				this.setValues(rotx[slot], ClientInit.slotRotations[slot*3],slot);
				this.setValues(roty[slot], ClientInit.slotRotations[slot*3+1],slot);
				this.setValues(rotz[slot], ClientInit.slotRotations[slot*3+2],slot);
				
				this.setValues(scaleButton[slot], ClientInit.scale[slot],slot);
				
				ClientInit.slotAttachment = WeaponMasterMod.defaultSlotAttachment;
				ClientInit.slotMover = WeaponMasterMod.defaultSlotMover;
				ModConfigs.slot_attachment = ClientInit.slotAttachment;
				ModConfigs.slotMover = ClientInit.slotMover;
				// Every slot's attachment and toggles follow the reset string, so a later
				// setAttachment rebuilds it from these values.
				bodyattachments = ClientInit.slotAttachment.split(",");
				// Re-parses every slot, not just the selected one, because the whole default
				// attachment string has replaced the old one; each toggle is on only when it
				// matches the slot's new attachment.
				for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
					bodyattachment[i] = new String[] {bodyattachments[i].split("-")[0],bodyattachments[i].split("-")[1]};
					if(bodyattachment[i][1].equals("head")) {
						attachmentButton[i][0].toggle = true;
					}
					else {
						attachmentButton[i][0].toggle = false;
					}
					if(bodyattachment[i][1].equals("body")) {
						attachmentButton[i][1].toggle = true;
					}
					else {
						attachmentButton[i][1].toggle = false;
					}
					if(bodyattachment[i][1].equals("rarm")) {
						attachmentButton[i][2].toggle = true;
					}else {
						attachmentButton[i][2].toggle = false;
					}
					if(bodyattachment[i][1].equals("larm")) {
						attachmentButton[i][3].toggle = true;
					}
					else {
						attachmentButton[i][3].toggle = false;
					}
					if(bodyattachment[i][1].equals("rleg")) {
						attachmentButton[i][4].toggle = true;
					}
					else {
						attachmentButton[i][4].toggle = false;
					}
					if(bodyattachment[i][1].equals("lleg")) {
						attachmentButton[i][5].toggle = true;
					}
					else {
						attachmentButton[i][5].toggle = false;
					}
				}
				
				// Resets the mover arrays from the default string and refreshes the toggles, as
				// changeSlotMover does after an edit.
				moveSlots = ClientInit.slotMover.split("_");
				moveTypes = new String[][] {moveSlots[0].split(";"),moveSlots[1].split(";"),moveSlots[2].split(";"),moveSlots[3].split(";"),moveSlots[4].split(";"),moveSlots[5].split(";"),moveSlots[6].split(";"),moveSlots[7].split(";"),moveSlots[8].split(";"),moveSlots[9].split(";"),moveSlots[10].split(";"),moveSlots[11].split(";"),moveSlots[12].split(";")};
				this.changeMover();
					
				}
			}catch(Exception e) {}
	}
	/**
	 * Sets the slider's range and moves it to data without a callback. Position sliders get
	 * data±100, so the value comes out at 0.5. Scale and rotation sliders, recognised by identity
	 * against that slot's arrays, keep their fixed ranges; rotation -90 gives (-90+180)/360 =
	 * 0.25.
	 */
	public void setValues(NewForgeSlider slider,double data,int slot) {
		double min = data-100;
		double max = data+100;
		if(slider==scaleButton[slot]) {
			min = -100;
			max = 100;
		}
		if(slider==rotx[slot] || slider==roty[slot]|| slider==rotz[slot]) {
			min = -180;
			max = 180;
		}
		slider.minValue = min;
		slider.maxValue = max;
        slider.value = slider.snapToNearest((data - slider.minValue) / (slider.maxValue - slider.minValue));
        slider.updateMessage();
	}
	/**
	 * Switches the edited slot, shows only its widgets and refreshes the mover toggles for it. It
	 * then sends the current state, which in multiplayer hands the server everything edited so
	 * far.
	 */
	public void openOtherScreen(int slot)
	{
		selectedScreen = slot;
    	for(int i = 0;i<WeaponMasterMod.maxDisplaySlotNum;i++) {
    		if(i!=slot) {
    			this.visible(i, false);
    		}
    		else {
    			this.visible(i, true);
    		}
    	}
    	this.changeMover();
    	saveAllData();
	}
	/**
	 * Does nothing outside multiplayer. Otherwise it sends five packets: positions, rotations,
	 * scale, the attachment string and the mover string, each holding every slot.
	 */
	public void saveAllData() {
    	if(WeaponMasterMod.isMultiplayer()) {
    	Networking.sendToServer(new PositionsSPacket(ModUtils.intToString(ClientInit.slotPositions)));
    	Networking.sendToServer(new RotationsSPacket(ModUtils.intToString(ClientInit.slotRotations)));
    	Networking.sendToServer(new ScaleSPacket(ModUtils.intToByte(ClientInit.scale)));
    	Networking.sendToServer(new SlotAttachmentSPacket(ClientInit.slotAttachment));
    	Networking.sendToServer(new SlotMoverSPacket(ClientInit.slotMover));
    	}
	}
	/**
	 * The slot's own mover toggle is hidden while the slot is being edited and shown otherwise;
	 * the render method draws the slot's number in that gap. The offhand tab and mover toggle
	 * (slot 11) stay hidden either way.
	 */
	public void visible(int slot,boolean value) {
		slotMoverSlots[slot].visible = slot==11?false:(!value);
    	
		slotButton[slot].toggle = value;
    	if(slot==11) {slotButton[slot].visible = false;}
    	
    	posx[slot].visible = value;
    	posy[slot].visible = value;
    	posz[slot].visible = value;
    	rotx[slot].visible = value;
    	roty[slot].visible = value;
    	rotz[slot].visible = value;
    	scaleButton[slot].visible = value;
    	
    	attachmentButton[slot][0].visible = value;
    	attachmentButton[slot][1].visible = value;
    	attachmentButton[slot][2].visible = value;
    	attachmentButton[slot][3].visible = value;
    	attachmentButton[slot][4].visible = value;
    	attachmentButton[slot][5].visible = value;

	}
	/**
	 * The empty body replaces the inherited method, so nothing from it runs; the render method
	 * fills the screen itself.
	 */
	public void method_25420(class_332 pGuiGraphics, int pMouseX, int pMouseY, float pPartialTick) {
	}
	
    @Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) 
	{
		// Covers the whole screen with two translucent dark ARGB colours before anything else is
		// drawn.
		graphics.method_25296(0, 0, this.field_22789, this.field_22790, 0xC0101010, 0xD0101010);
    	int screenHeight = this.field_22790;
		int screenWidth = this.field_22789;
		
		Matrix3x2fStack posestack = graphics.method_51448();
		
		posestack.pushMatrix();
		
		graphics.method_27535(this.field_22793, class_2561.method_43471("gui.weaponmaster_ydm.attach"), 5, 245, 0xFFFFFFFF);
		graphics.method_27535(this.field_22793, class_2561.method_43471("gui.weaponmaster_ydm.mover"), 5, 180, 0xFFFFFFFF);

		graphics.method_27535(this.field_22793, class_2561.method_43471("gui.weaponmaster_ydm.arrowright"),64,222,0xFFFFFFFF);
		// Shows the selected slot's number where its hidden mover toggle would be: slot 2 draws
		// "3" at x=31, over the toggle's spot at x=28. Named slots (index 9 and up) draw nothing
		// here.
		graphics.method_27535(this.field_22793, class_2561.method_43470(selectedScreen<9?String.valueOf(selectedScreen+1):""),7+selectedScreen*12,196,0xFFFFFFFF);

		// Widgets are drawn here, so the item icons below are drawn over the empty-labelled
		// toggles.
		super.method_25394(graphics, mouseX, mouseY, partialTicks);

		graphics.method_51427(new class_1799(class_1802.field_8255),111,192);
		graphics.method_51427(new class_1799(class_1802.field_8049),122,192);
		graphics.method_51427(new class_1799(class_1802.field_8805),1,218);
		graphics.method_51427(new class_1799(class_1802.field_8058),15,218);
		graphics.method_51427(new class_1799(class_1802.field_8348),29,218);
		graphics.method_51427(new class_1799(class_1802.field_8285),43,218);

		
		// Preview size is 60 plus the zoom offset, so the scroll limits of -60 and 160 give sizes
		// from 0 to 220.
		WeaponMasterScreen.renderEntityInInventory(graphics, screenWidth / 2 - 90, screenHeight / 2 - 75, 60+scale, 0.0F, 0F, class_310.method_1551().field_1724);

		posestack.popMatrix();
		
	}


	public boolean method_25421() {
        return true;
    }
    
    /**
     * While dragging, each rotation is its value at the press minus the mouse movement since the
     * press. Starting at 10 and moving 50 pixels right gives -40. A result at or beyond ±360 is
     * pulled back by one turn, so 370 becomes 10.
     */
    @Override
    public void method_16014(double mouseX, double mouseY) { 	
        if (this.draggingPlayerMode) {
			ClientInit.xRot = ClientInit.startXRot-((int)(mouseX-ClientInit.xPos));
			ClientInit.yRot = ClientInit.startYRot-((int)(mouseY-ClientInit.yPos));
			if(ClientInit.xRot>=360) {
				ClientInit.xRot-=360;
			}else if(ClientInit.xRot<=-360) {
				ClientInit.xRot+=360;
			}
			if(ClientInit.yRot>=360) {
				ClientInit.yRot-=360;
			}else if(ClientInit.yRot<=-360) {
				ClientInit.yRot+=360;
			}
		}
      	
      	super.method_16014(mouseX, mouseY);
    }
    
    @Override
   	public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY)
    {
    	// Each scroll notch changes the zoom offset by twice scrollY, clamped to -60..160. At 159,
    	// scrolling +1 would give 161, so it is set to 160.
    	if(scrollY<0 && (scrollY*2+scale) <-60){
    		scale = -60;
    	}
    	else if(scrollY>0 && scrollY*2+scale >160) {
    		scale = 160;
    	}
    	else {
    		// The compound assignment casts the sum back to int, which truncates toward zero: at
    		// 5, a scroll of 0.3 gives 5.6, which stays 5.
    		scale += (scrollY*2);
    	}
       	return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }
    
    /**
     * A press anywhere outside the top-left 150x160 slider panel starts a drag and records where
     * it started and the current rotations. The event still goes on to the widgets, so clicking a
     * button outside the panel also starts a drag.
     */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick)
    {
    	int screenHeight = this.field_22790;
		int screenWidth = this.field_22789;
		
		if(this.isMouseOverArea(event.comp_4798(), event.comp_4799(), 0, 0, screenWidth, screenHeight) && !this.isMouseOverArea(event.comp_4798(), event.comp_4799(), 0, 0, 150, 160)){
				this.draggingPlayerMode = true;
				ClientInit.xPos = (int) Math.floor(event.comp_4798());
				ClientInit.yPos = (int) Math.floor(event.comp_4799());
				ClientInit.startXRot = ClientInit.xRot;
				ClientInit.startYRot = ClientInit.yRot;
		}

        return super.method_25402(event, doubleClick);
    }
    
	@Override
	public boolean method_25406(class_11909 event) {
		if (this.draggingPlayerMode) {
			this.draggingPlayerMode = false;
		}
		return super.method_25406(event);
	}
   
    /**
     * Closing first copies and sends the current values, writes the config (an IOException is only
     * printed) and then opens WeaponMasterScreen instead of leaving the screen stack empty.
     */
    @Override
	public void method_25419() {
		Helper.setData();	
		saveAllData();
		try {
			ModConfigs.changeConfig();
		} catch (final IOException exception) {
			exception.printStackTrace();
		}
		class_310.method_1551().method_1507(new WeaponMasterScreen());
	}
    
	@Override
	public boolean method_25404(class_11908 event)
    {
        // The key that opens the mod screen also closes this one, by the same route as closing.
        if (KeyHandler.OPEN_SCREEN.method_1417(event)) {
        	this.method_25419();
            return true;
        }
        
        return super.method_25404(event);
    }
	
    /**
     * The test is half-open, so for posX 0 and sizeX 150, x=149.9 is inside and x=150 is outside.
     */
    public boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY)
    {
        return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
    }

	/**
	 * Copies the selected slot's seven slider values, as integers, into ClientInit's position,
	 * rotation and scale arrays. It is static, so it works without an instance, but it needs the
	 * sliders an initialisation has already built.
	 */
	public static void setData() {
		int slot = selectedScreen;
    	ClientInit.slotPositions[slot*3] 	= posx[slot].getValueInt();
    	ClientInit.slotPositions[slot*3+1] 	= posy[slot].getValueInt();
    	ClientInit.slotPositions[slot*3+2] 	= posz[slot].getValueInt();
    	
    	ClientInit.slotRotations[slot*3] 	= rotx[slot].getValueInt();
    	ClientInit.slotRotations[slot*3+1] 	= roty[slot].getValueInt();
    	ClientInit.slotRotations[slot*3+2] 	= rotz[slot].getValueInt();
    	ClientInit.scale[slot] 	= scaleButton[slot].getValueInt();
	}

    
}
