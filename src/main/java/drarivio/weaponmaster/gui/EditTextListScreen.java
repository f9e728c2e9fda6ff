/*
 * Edits either the whitelist or the blacklist, each stored as one comma-separated string, chosen
 * by the static textType (0 whitelist, 1 blacklist). The constructor copies the matching
 * ModConfigs string into textFromConfig for display. Typing, pasting, Enter and the add button
 * append entries to the ClientInit copy, and clicking a shown entry removes it, with
 * textFromConfig reassigned after each change. Mouse drags change the ClientInit rotation fields,
 * and unshifted scrolling changes DetailedSettingsScreen.scale, which sets the size value passed
 * to the player preview. Closing copies the ClientInit string back to ModConfigs, sends it to the
 * server in multiplayer, writes the config and returns to DetailedSettingsScreen.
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

import org.lwjgl.glfw.GLFW;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.gui.normalbutton.Button;
import drarivio.weaponmaster.setup.ClientInit;
import drarivio.weaponmaster.setup.KeyHandler;
import drarivio.weaponmaster.setup.config.ModConfigs;
import drarivio.weaponmaster.setup.helper.FastColor;
import drarivio.weaponmaster.setup.helper.KeyHelper;
import drarivio.weaponmaster.setup.helper.ModUtils;
import drarivio.weaponmaster.setup.networking.Networking;
import drarivio.weaponmaster.setup.networking.server.blacklist.BlacklistSPacket;
import drarivio.weaponmaster.setup.networking.server.whitelist.WhitelistSPacket;

public class EditTextListScreen extends class_437 {
    /**
     * Static, so the value set by the latest constructor is shared by every instance. Any value
     * other than 0 or 1 leaves textFromConfig as "empty" and makes saveAllData send the blacklist.
     */
    public static int textType;
    /**
     * Input box contents. The initial "empty" is rejected by addText, so it must be replaced
     * before anything can be added.
     */
    public String text = "empty";
    /**
     * Display copy of the list being edited. Entries are separated by commas, and the literal
     * "empty" marks a placeholder that is neither drawn nor clickable.
     */
    public String textFromConfig = "empty";
    public boolean textFocused = false;
    /**
     * Set by the select-all key. Copy and cut need it, paste replaces the text instead of
     * appending, and the next key below GLFW_KEY_LEFT_SHIFT clears the text, so a typed character
     * then starts fresh.
     */
    public boolean selectText = false;
    /**
     * Set by any click inside the screen and cleared on release. While it is set, mouse movement
     * rotates the preview.
     */
    private boolean draggingPlayerMode;
    /**
     * Index into the split list of the first entry shown. Only shift-scrolling changes it.
     */
    public int scrollOffset = 0;
    public boolean shiftDown = false;

    public EditTextListScreen(int textType) {
        super(class_2561.method_43471("weaponmaster_ydm.screen3"));
        EditTextListScreen.textType = textType;

        if (EditTextListScreen.textType == 0) {
            textFromConfig = ModConfigs.whitelist;
        } else if (EditTextListScreen.textType == 1) {
            textFromConfig = ModConfigs.blacklist;
        }
    }

    @Override
    protected void method_25426() {
        // The button is centered like the input box and sits at y 50, below the box, which spans y
        // 25 to 45. Its width is the label width plus 10, and clicking it runs addText.
        this.method_37063(new Button(field_22789 / 2 - 5 - field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.addtext")) / 2, 50, 10 + field_22793.method_27525(class_2561.method_43471("weaponmaster_ydm.screen.addtext")), 20,
                class_2561.method_43471("weaponmaster_ydm.screen.addtext"),
                (button) -> {
                    addText();
                }));
        super.method_25426();
    }

    /**
     * Runs only in multiplayer. The packet carries the whole ClientInit string, not just the
     * latest change.
     */
    public void saveAllData() {
        if (WeaponMasterMod.isMultiplayer()) {
            if (textType == 0) {
                Networking.sendToServer(new WhitelistSPacket(ClientInit.whitelist));
            } else {
                Networking.sendToServer(new BlacklistSPacket(ClientInit.blacklist));
            }
        }
    }

    public void addText() {
        // Example: with ClientInit.whitelist "empty" and text "sword", the list becomes
        // "empty,sword". The leading placeholder stays, and the render skips it. The text is then
        // cleared so the next entry starts empty.
        if (ModUtils.stringExist(text) && !ModUtils.stringEquals(text, "empty")) {
            try {
                if (textType == 0) {
                    ClientInit.whitelist = ClientInit.whitelist + "," + text;
                    textFromConfig = ClientInit.whitelist;
                } else if (textType == 1) {
                    ClientInit.blacklist = ClientInit.blacklist + "," + text;
                    textFromConfig = ClientInit.blacklist;
                }

                text = "";
            } catch (Exception ignored) {

            }
        }
    }

    public static void setClipboard(String val) {
        // Writes to field_1774 only when method_1551 returns a client; otherwise the call does
        // nothing.
        class_310 minecraftClient = class_310.method_1551();
        if (minecraftClient != null) {
            minecraftClient.field_1774.method_1455(val);
        }
    }

    public static String getClipboard() {
        // Carriage returns are removed before the text passes through class_124.method_539.
        // Returns an empty string when no client is available.
        class_310 minecraftClient = class_310.method_1551();
        if (minecraftClient != null) {
            return class_124.method_539(minecraftClient.field_1774.method_1460().replaceAll("\\r", ""));
        }
        return "";
    }

    @Override
    public boolean method_25400(class_11905 event) {
        char character = (char) event.comp_4793();

        // A character is appended only while the box is focused and method_57175 accepts it.
        if (class_3544.method_57175(character) && textFocused) {
            text += character;
            text = class_3544.method_57180(text).toLowerCase();

            // Commas are stripped because the stored list uses them as separators; a typed comma
            // would otherwise split one entry into two.
            if (ModUtils.stringContains(text, ",")) {
                text = text.replace(",", "");
            }

            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        }

        return super.method_25400(event);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        class_310 minecraftClient = class_310.method_1551();
        // The branches are tested in order and only the first match runs: Enter, select all, copy,
        // cut, paste, then any code below GLFW_KEY_LEFT_SHIFT. Codes at or above that value skip
        // every edit and keep the selection.
        int keyCode = event.comp_4795();

        // Enter adds only while focused. The sound plays even when addText rejects the text, for
        // example "empty".
        if (keyCode == GLFW.GLFW_KEY_ENTER && textFocused && ModUtils.stringExist(text)) {
            addText();
            minecraftClient.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        } else if (KeyHelper.isSelectAll(keyCode) && ModUtils.stringExist(text)) {
            selectText = true;
        } else if (KeyHelper.isCopy(keyCode) && ModUtils.stringExist(text) && selectText) {
            setClipboard(text);
        } else if (KeyHelper.isCut(keyCode) && ModUtils.stringExist(text) && selectText) {
            setClipboard(text);
            text = "";
        } else if (KeyHelper.isPaste(keyCode)) {
            if (selectText) {
                text = getClipboard();
            } else {
                text += getClipboard();
            }
            // Pasted text is kept lowercase and loses its commas, as typed text does.
            text = class_3544.method_57180(text).toLowerCase().replace(",", "");
        } else if (keyCode < GLFW.GLFW_KEY_LEFT_SHIFT) {
            // Any key in this range clears a selected text, so a typed character that follows
            // replaces the whole entry.
            if (selectText && ModUtils.stringExist(text)) {
                text = "";
            }

            if (ModUtils.stringExist(text) && textFocused) {
                // Both keys remove the last character, because no cursor position is kept.
                if (keyCode == GLFW.GLFW_KEY_BACKSPACE || keyCode == GLFW.GLFW_KEY_DELETE) {
                    if (selectText) {
                        text = "";
                    } else {
                        text = text.substring(0, text.length() - 1);
                    }
                    minecraftClient.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                }
            } else if (KeyHandler.OPEN_SCREEN.method_1417(event) && !textFocused) {
                this.method_25419();
                return true;
            }

            // Any key in this range ends the selection, including navigation keys such as the
            // arrows.
            selectText = false;
        }

        return super.method_25404(event);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTicks) {
        // The first call covers the whole screen, from 0,0 to width,height, before anything else
        // is drawn.
        graphics.method_25296(0, 0, field_22789, field_22790, 0xc0101010, 0xd0101010);

        class_2561 type = class_2561.method_43471("weaponmaster_ydm.screen.blacklist");
        if (textType == 0) {
            type = class_2561.method_43471("weaponmaster_ydm.screen.whitelist");
        }

        // Draw type list title
        graphics.method_51439(field_22793, type, field_22789 / 2 - field_22793.method_27525(type) / 2, 10, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);

        // Draw text bar/box
        type = class_2561.method_43470(text);
        // The box is 10 px wider than the text and starts 5 px left of the centered text. Example:
        // width 320 and text width 40 give posx 160 - 5 - 20 = 135, a box ending at 185, and text
        // at 140.
        int posx = field_22789 / 2 - 5 - field_22793.method_27525(type) / 2;
        int posy = 25;

        // Text highlight when text selected
        if (selectText) {
            graphics.method_25296(posx + 5, posy, posx + field_22793.method_27525(type) + 5, posy + 20, 0xc0101010, 0xd0101010);
        }

        // Multiplying by -1 negates the ARGB int while focused. For example, 0xc0101010 becomes
        // 0x3fefeff0, which has a lower alpha byte and higher RGB bytes, so the focused box looks
        // different.
        graphics.method_25296(posx, posy, posx + field_22793.method_27525(type) + 10, posy + 20, 0xc0101010 * (textFocused ? -1 : 1), 0xd0101010 * (textFocused ? -1 : 1));
        graphics.method_51439(field_22793, type, field_22789 / 2 - field_22793.method_27525(type) / 2, posy + 5, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);

        // Render all we have in text config
        if (ModUtils.stringContains(textFromConfig, ",")) {
            String[] entries = textFromConfig.split(",");
            int line = 0;
            // rows is the number of 20 px lines that fit in the height. Two columns give 2 * rows
            // slots.
            int rows = field_22790 / 20;

            // Starts at scrollOffset and shows at most 2 * rows + 1 entries. Only entries other
            // than "empty" take a line.
            for (int i = scrollOffset; i < entries.length && i + 1 <= 2 * rows + 1 + scrollOffset; i++) {
                if (!ModUtils.stringEquals(entries[i], "empty")) {
                    // The first column of lines sits at x = 5. Later lines are right-aligned 5 px
                    // from the right edge.
                    posx = ((line + 1) > rows ? field_22789 - field_22793.method_27525(class_2561.method_43470(entries[i])) - 5 : 5);
                    // Right-column lines restart at the top. With 12 rows, line 12 gives 12 * 20 +
                    // 5 - 240 = 5.
                    posy = (line * 20) + 5 - ((line + 1) > rows ? rows * 20 : 0);

                    // The two overlapping dark rectangles leave the outer corners uncovered. The
                    // third fill adds a 1 px border in another color, and the fourth is the dark
                    // inside under the entry text.
                    graphics.method_25294(posx - 3, posy - 4, posx + 3 + field_22793.method_27525(class_2561.method_43470(entries[i])), posy + 12, FastColor.ARGB32.color(255, 18, 3, 19));
                    graphics.method_25294(posx - 4, posy - 3, posx + 4 + field_22793.method_27525(class_2561.method_43470(entries[i])), posy + 11, FastColor.ARGB32.color(255, 18, 3, 19));
                    graphics.method_25294(posx - 3, posy - 3, posx + 3 + field_22793.method_27525(class_2561.method_43470(entries[i])), posy + 11, FastColor.ARGB32.color(255, 37, 2, 93));
                    graphics.method_25294(posx - 2, posy - 2, posx + 2 + field_22793.method_27525(class_2561.method_43470(entries[i])), posy + 10, FastColor.ARGB32.color(255, 18, 3, 19));
                    graphics.method_51433(field_22793, entries[i], posx, posy, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
                    line++;
                }
            }

            // The hint appears once the entry count, including "empty" placeholders, exceeds two
            // full columns.
            if (entries.length > 2 * rows) {
                String hint = class_2561.method_43471("weaponmaster_ydm.screen.shiftscroll").getString();

                int hintX = field_22789 / 2 - field_22793.method_1727(hint) / 2;
                int hintY = field_22790 - 11;

                graphics.method_25294(hintX - 3, hintY - 4, hintX + 3 + field_22793.method_27525(class_2561.method_43470(hint)), hintY + 12, FastColor.ARGB32.color(255, 18, 3, 19));
                graphics.method_51433(field_22793, hint, hintX, hintY, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
            }
        } else if (ModUtils.stringExist(textFromConfig)) {
            // Render the whitelist/blacklist text only
            posx = 5;
            posy = 5;

            if (!ModUtils.stringEquals(textFromConfig, "empty")) {
                graphics.method_25294(posx - 3, posy - 4, posx + 3 + field_22793.method_27525(class_2561.method_43470(textFromConfig)), posy + 12, FastColor.ARGB32.color(255, 18, 3, 19));
                graphics.method_25294(posx - 4, posy - 3, posx + 4 + field_22793.method_27525(class_2561.method_43470(textFromConfig)), posy + 11, FastColor.ARGB32.color(255, 18, 3, 19));
                graphics.method_25294(posx - 3, posy - 3, posx + 3 + field_22793.method_27525(class_2561.method_43470(textFromConfig)), posy + 11, FastColor.ARGB32.color(255, 37, 2, 93));
                graphics.method_25294(posx - 2, posy - 2, posx + 2 + field_22793.method_27525(class_2561.method_43470(textFromConfig)), posy + 10, FastColor.ARGB32.color(255, 18, 3, 19));
                graphics.method_51433(field_22793, textFromConfig, posx, posy, class_9848.method_61318(1.0F, 1.0F, 1.0F, 1.0F), false);
            }
        }

        // The superclass render runs after the list. The preview is then placed left of and above
        // center and receives 60 plus DetailedSettingsScreen.scale, the value that unshifted
        // scrolling changes.
        super.method_25394(graphics, mouseX, mouseY, partialTicks);
        WeaponMasterScreen.renderEntityInInventory(graphics, field_22789 / 2 - 90, field_22790 / 2 - 75, 60 + DetailedSettingsScreen.scale, 0.0F, 0.0F, class_310.method_1551().field_1724);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float partialTicks) {

    }

    @Override
    public void method_25419() {
        if (textType == 0) {
            // A list that fails the existence check is saved as "empty" in both ClientInit and
            // ModConfigs, so the placeholder is stored instead.
            if (ModUtils.stringExist(ClientInit.whitelist)) {
                ModConfigs.whitelist = ClientInit.whitelist;
            } else {
                ClientInit.whitelist = "empty";
                ModConfigs.whitelist = "empty";
            }
        } else if (textType == 1) {
            if (ModUtils.stringExist(ClientInit.blacklist)) {
                ModConfigs.blacklist = ClientInit.blacklist;
            } else {
                ClientInit.blacklist = "empty";
                ModConfigs.blacklist = "empty";
            }
        }

        // The ModConfigs fields are set before changeConfig so the write includes this edit. An
        // IOException is only printed, and the screen still switches to DetailedSettingsScreen
        // with its selectedScreen.
        saveAllData();
        try {
            ModConfigs.changeConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }

        class_310.method_1551().method_1507(new DetailedSettingsScreen(DetailedSettingsScreen.selectedScreen));
    }

    public boolean isMouseOverArea(double mouseX, double mouseY, int posX, int posY, int sizeX, int sizeY) {
        // Left and top edges are inside, right and bottom edges outside. Example: posX 1 with
        // sizeX 48 accepts 1 <= x < 49.
        return mouseX >= posX && mouseX < posX + sizeX && mouseY >= posY && mouseY < posY + sizeY;
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();

        // The box bounds come from the text as it was before this click, matching the box last
        // drawn.
        class_2561 type = class_2561.method_43470(text);
        int posx = field_22789 / 2 - 5 - field_22793.method_27525(type) / 2;
        int posy = 25;

        if (ModUtils.stringContains(textFromConfig, ",")) {
            String[] entries = textFromConfig.split(",");
            int line = 0;
            int rows = field_22790 / 20;

            // Check clicks on the entries from the config shown on the screen
            for (int i = scrollOffset; i < entries.length && i + 1 <= 2 * rows + 1 + scrollOffset; i++) {
                if (!ModUtils.stringEquals(entries[i], "empty")) {
                    // Line counting mirrors the render loop so hit boxes follow the drawn tags. In
                    // the left column, tagX = 5 - 4 = 1 and tagY = posy - 4, and the 17 px height
                    // reaches posy + 13.
                    int tagX = ((line + 1) > rows ? field_22789 - field_22793.method_27525(class_2561.method_43470(entries[i])) - 8 : 1);
                    int tagY = (line * 20) + 1 - ((line + 1) > rows ? rows * 20 : 0);

                    // Remove the text from the config when clicked on it
                    if (!ModUtils.stringEquals(entries[i], "empty") && !ModUtils.stringEquals(textFromConfig, "empty") && isMouseOverArea(mouseX, mouseY, tagX, tagY, field_22793.method_1727(entries[i]) + 8, 17)) {
                        // Rebuilds the list in order. It drops every entry equal to the clicked
                        // one and any that fail stringExist, and puts commas only between kept
                        // entries. Example: "empty,sword,axe" with "sword" clicked gives
                        // "empty,axe".
                        String newtxt = "";

                        for (int j = 0; j < entries.length; j++) {
                            String txt = entries[j];

                            if (!ModUtils.stringExist(newtxt)) {
                                if (!ModUtils.stringEquals(txt, entries[i]) && ModUtils.stringExist(txt)) {
                                    newtxt += txt;
                                }
                            } else {
                                if (!ModUtils.stringEquals(txt, entries[i]) && ModUtils.stringExist(txt)) {
                                    newtxt += "," + txt;
                                }
                            }
                        }

                        try {
                            if (textType == 0) {
                                ClientInit.whitelist = newtxt;
                                textFromConfig = newtxt;
                            } else if (textType == 1) {
                                ClientInit.blacklist = newtxt;
                                textFromConfig = newtxt;
                            }

                            // Removal is sent to the server at once, while the ModConfigs copy is
                            // updated only on close.
                            saveAllData();
                        } catch (Exception ignored) {

                        }
                        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
                    }

                    line++;
                }
            }
        } else if (ModUtils.stringExist(textFromConfig)) {
            // The single-entry hit box starts at 1,1, 4 px up and left of the tag drawn at 5,5.
            int tagX = 1;
            int tagY = 1;

            if (isMouseOverArea(mouseX, mouseY, tagX, tagY, field_22793.method_1727(textFromConfig) + 8, 17) && !ModUtils.stringEquals(textFromConfig, "empty")) {

                try {
                    if (textType == 0) {
                        // Every occurrence of the entry is replaced with "empty", so "sword"
                        // becomes "empty" and the placeholder returns.
                        ClientInit.whitelist = ClientInit.whitelist.replace(textFromConfig, "empty");
                        textFromConfig = ClientInit.whitelist;
                    } else if (textType == 1) {
                        ClientInit.blacklist = ClientInit.blacklist.replace(textFromConfig, "empty");
                        textFromConfig = ClientInit.blacklist;
                    }
                } catch (Exception ignored) {

                }
                class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
            }
        }

        // Clicking the box focuses it. Clicking elsewhere, including on a list entry, unfocuses
        // the box and drops the selection.
        if (isMouseOverArea(mouseX, mouseY, posx, posy, field_22793.method_27525(type) + 10, 20)) {
            textFocused = true;
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        } else {
            textFocused = false;
            selectText = false;
        }

        // The area is the whole screen, so every click, even on the box or the button, starts a
        // preview drag. The mouse position and current rotations are recorded as the drag origin.
        if (isMouseOverArea(mouseX, mouseY, 0, 0, field_22789, field_22790)) {
            draggingPlayerMode = true;

            ClientInit.xPos = (int) Math.floor(mouseX);
            ClientInit.yPos = (int) Math.floor(mouseY);
            ClientInit.startXRot = ClientInit.xRot;
            ClientInit.startYRot = ClientInit.yRot;
        }

        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        if (draggingPlayerMode) {
            draggingPlayerMode = false;
        }

        if (shiftDown) {
            shiftDown = false;
        }

        return super.method_25406(event);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Without Shift, each step changes scale by 2 * scrollY, clamped to -60..160. Example:
        // scale 158 and scrollY 2 give 162, so scale is set to 160.
        if (!KeyHelper.hasShiftDown()) {
            if (scrollY < 0 && (scrollY * 2 + DetailedSettingsScreen.scale) < -60) {
                DetailedSettingsScreen.scale = -60;
            } else if (scrollY > 0 && (scrollY * 2 + DetailedSettingsScreen.scale) > 160) {
                DetailedSettingsScreen.scale = 160;
            } else {
                DetailedSettingsScreen.scale = (int) (DetailedSettingsScreen.scale + scrollY * 2);
            }
        } else {
            // With Shift, scrolling down (negative scrollY) raises scrollOffset. A list without a
            // comma has nothing to scroll.
            if (ModUtils.stringContains(textFromConfig, ",")) {
                String[] entries = textFromConfig.split(",");

                // scrollOffset stays between 0 and length - 2 * rows. For example, with 30 entries
                // and rows = height / 20 = 12, the largest offset is 6.
                if ((scrollOffset + scrollY * -1) >= 0 && (scrollOffset + scrollY * -1) + ((field_22790 / 20) * 2) <= entries.length) {
                    scrollOffset = (int) (scrollOffset + scrollY * -1);
                } else if (((scrollOffset + scrollY * -1) + ((field_22790 / 20) * 2)) > entries.length) {
                    scrollOffset = entries.length - (field_22790 / 20) * 2 < 0 ? 0 : entries.length - (field_22790 / 20) * 2;
                }
            }
        }

        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void method_16014(double mouseX, double mouseY) {
        if (draggingPlayerMode) {
            // Rotation is the start rotation minus the mouse travel since the click, so dragging
            // right lowers xRot. Example: startXRot 0, press at x 100, move to 500 gives -400,
            // which the check below turns into -40.
            ClientInit.xRot = ClientInit.startXRot - (int)(mouseX - ClientInit.xPos);
            ClientInit.yRot = ClientInit.startYRot - (int)(mouseY - ClientInit.yPos);

            // Only one 360 step is applied per call, in either direction.
            if (ClientInit.xRot >= 360) {
                ClientInit.xRot -= 360;
            } else if (ClientInit.xRot <= -360) {
                ClientInit.xRot += 360;
            }

            if (ClientInit.yRot >= 360) {
                ClientInit.yRot -= 360;
            } else if (ClientInit.yRot <= -360) {
                ClientInit.yRot += 360;
            }
        }

        super.method_16014(mouseX, mouseY);
    }
}
