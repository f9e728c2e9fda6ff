package drarivio.weaponmaster.itemlayers;

import java.util.Arrays;

import net.minecraft.class_10055;
import net.minecraft.class_10444;
import net.minecraft.class_11659;
import net.minecraft.class_12249;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1746;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_591;
import net.minecraft.class_5599;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_7923;
import net.minecraft.class_811;

import drarivio.weaponmaster.WeaponMasterMod;
import drarivio.weaponmaster.renderer.quiver.QuiverWithArrowsModel;
import drarivio.weaponmaster.setup.playerdata.IPlayerData;
import drarivio.weaponmaster.setup.playerdata.IPlayerRenderState;
import drarivio.weaponmaster.setup.playerdata.PlayerData;

/**
 * Draws the items a player carries on the body, from that player's own PlayerData. Display slots
 * 0-8 are the hotbar, then shield, banner, offhand and quiver, as in the attachment string.
 * Positions are in tenths of a model pixel (1/160 block) from the attached body part's pivot,
 * rotations in degrees (X, then Y, then Z) and the scale is 1 + scale/100.
 */
public class HumanoidItemLayer<S extends class_10055, M extends class_591> extends class_3887<S, M> {

	public static final String[] SLOT_NAMES = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "shield", "banner", "offhand", "quiver"};
	public static final int SHIELD = 9, BANNER = 10, OFFHAND = 11, QUIVER = 12;
	public static final class_2960 QUIVER_TEXTURE = class_2960.method_60655("weaponmaster_ydm", "textures/entity/quiver.png");
	public static final class_2960 ARROW_TEXTURE = class_2960.method_60655("minecraft", "textures/entity/projectiles/arrow.png");

	private final QuiverWithArrowsModel<class_1657> quiverModel;
	private final QuiverWithArrowsModel<class_1657> arrowsModel;
	private final class_10444 itemState = new class_10444();

	public HumanoidItemLayer(class_3883<S, M> parent) {
		super(parent);
		// The quiver body and its arrows are baked from the two layers ClientOnlyModSetup registers.
		class_5599 models = class_310.method_1551().method_31974();
		this.quiverModel = new QuiverWithArrowsModel<>(models.method_32072(QuiverWithArrowsModel.LAYER_LOCATION));
		this.arrowsModel = new QuiverWithArrowsModel<>(models.method_32072(QuiverWithArrowsModel.ARROWS_LAYER_LOCATION));
	}

	@Override
	public void method_4199(class_4587 poseStack, class_11659 collector, int light, S state, float yRot, float xRot) {
		class_1657 player = ((IPlayerRenderState)state).getPlayer();
		if(player == null) return;
		PlayerData data = ((IPlayerData)player).getPlayerData();
		if(data == null) return;

		class_1799[] shown = shownItems(data);
		String[] attachments = data.slotAttachments.split(",");
		String[] movers = data.mover.split("_");
		boolean[] armour = {worn(player, class_1304.field_6169), worn(player, class_1304.field_6174), worn(player, class_1304.field_6172), worn(player, class_1304.field_6166)};

		for(int slot = 0; slot < WeaponMasterMod.maxDisplaySlotNum; slot++) {
			if(shown[slot].method_7960()) continue;
			String name = itemName(shown[slot]);
			int[] values = slotValues(data, slot);
			addUnique(values, data.uniqueItemDisplay, name, slot);
			float[] move = slot < movers.length ? mover(movers[slot], armour, shown) : new float[3];
			String part = attachments.length > slot && attachments[slot].contains("-") ? attachments[slot].split("-")[1] : "body";

			poseStack.method_22903();
			bodyPart(this.method_17165(), part).method_22703(poseStack);
			poseStack.method_22904((values[0] / 10.0F + move[0]) / 16.0F, (values[1] / 10.0F + move[1]) / 16.0F, (values[2] / 10.0F + move[2]) / 16.0F);
			poseStack.method_22907(class_7833.field_40714.rotationDegrees(values[3]));
			poseStack.method_22907(class_7833.field_40716.rotationDegrees(values[4]));
			poseStack.method_22907(class_7833.field_40718.rotationDegrees(values[5]));
			float scale = 1.0F + values[6] / 100.0F;
			poseStack.method_22905(scale, scale, scale);

			if(slot == QUIVER) {
				// The quiver body is drawn without arrows, the arrows (as many as held, up to ten) with the arrow texture.
				quiverModel.setupAnim(0, player, 0, 0, 0, 0, 0);
				arrowsModel.setupAnim(arrowCount(player, shown[slot]), player, 0, 0, 0, 0, 0);
				collector.method_73489(quiverModel, state, poseStack, quiverModel.method_23500(QUIVER_TEXTURE), light, class_4608.field_21444, 0, null);
				collector.method_73489(arrowsModel, state, poseStack, arrowsModel.method_23500(ARROW_TEXTURE), light, class_4608.field_21444, 0, null);
			} else {
				class_310.method_1551().method_65386().method_65597(itemState, shown[slot], class_811.field_4319, player);
				itemState.method_65604(poseStack, collector, light, class_4608.field_21444, 0);
			}
			poseStack.method_22909();
		}
	}

	/**
	 * What each display slot shows after the held slot, the toggles and the lists: a hotbar item
	 * in its slot (a shield or banner in the shield or banner slot instead), nothing for the
	 * offhand, and the projectile in the quiver slot. Empty stacks where nothing shows.
	 */
	public static class_1799[] shownItems(PlayerData data) {
		class_1799[] shown = new class_1799[WeaponMasterMod.maxDisplaySlotNum];
		Arrays.fill(shown, class_1799.field_8037);
		for(int i = 0; i < 9 && i < data.inventory.length; i++) {
			class_1799 stack = data.inventory[i];
			if(i == data.selectedSlot || stack == null || stack.method_7960()) continue;
			int slot = stack.method_7909() instanceof class_1819 ? SHIELD : stack.method_7909() instanceof class_1746 ? BANNER : i;
			if(shown[slot].method_7960()) shown[slot] = stack;
		}
		if(data.inventory.length > 10 && data.inventory[10] != null) shown[QUIVER] = data.inventory[10];
		for(int slot = 0; slot < shown.length; slot++) {
			int toggle = slot == QUIVER ? 13 : slot;
			boolean on = toggle < data.toggleSlots.length && data.toggleSlots[toggle] == 1;
			if(!on || !passesLists(itemName(shown[slot]), data.whitelist, data.blacklist)) shown[slot] = class_1799.field_8037;
		}
		return shown;
	}

	/**
	 * The blacklist hides an item whose name contains one of its entries; a whitelist with entries
	 * shows only items whose name contains one of them. "empty" is no entry.
	 */
	public static boolean passesLists(String itemName, String whitelist, String blacklist) {
		if(matchesAny(itemName, blacklist)) return false;
		return entries(whitelist).length == 0 || matchesAny(itemName, whitelist);
	}

	private static boolean matchesAny(String itemName, String list) {
		for(String entry : entries(list)) {
			if(itemName.contains(entry)) return true;
		}
		return false;
	}

	private static String[] entries(String list) {
		if(list == null) return new String[0];
		return Arrays.stream(list.split(",")).map(String::trim).filter(e -> !e.isEmpty() && !e.equals("empty")).toArray(String[]::new);
	}

	/**
	 * A mover rule "list;axis;direction" moves its slot one model pixel along the axis, in the
	 * direction, for each list entry that holds: "helm", "chest", "legs", "boots" when that armour
	 * is worn (armour in that order), a slot name when that slot shows an item; "none" never holds.
	 * Returns the move in pixels (x, y, z).
	 */
	public static float[] mover(String rule, boolean[] armour, class_1799[] shown) {
		float[] move = new float[3];
		String[] fields = rule.split(";");
		if(fields.length < 3) return move;
		int axis = "xyz".indexOf(fields[1].trim());
		if(axis < 0) return move;
		int holds = 0;
		for(String entry : fields[0].split(",")) {
			entry = entry.trim();
			int armourIndex = Arrays.asList("helm", "chest", "legs", "boots").indexOf(entry);
			int slot = Arrays.asList(SLOT_NAMES).indexOf(entry);
			if((armourIndex >= 0 && armour[armourIndex]) || (slot >= 0 && !shown[slot].method_7960())) holds++;
		}
		move[axis] = fields[2].trim().equals("-") ? -holds : holds;
		return move;
	}

	/**
	 * Adds every unique-item entry "name,x,y,z,xrot,yrot,zrot,scale,slot" (space separated) whose
	 * name is contained in the item's name and whose slot is this one to the slot's values.
	 */
	public static void addUnique(int[] values, String uniqueItemDisplay, String itemName, int slot) {
		if(uniqueItemDisplay == null) return;
		for(String entry : uniqueItemDisplay.split(" ")) {
			String[] fields = entry.split(",");
			if(fields.length < 9 || fields[0].isEmpty() || fields[0].equals("empty")) continue;
			if(!itemName.contains(fields[0]) || !fields[8].equals(SLOT_NAMES[slot])) continue;
			try {
				for(int i = 0; i < 7; i++) values[i] += Integer.parseInt(fields[i + 1].trim());
			} catch (NumberFormatException e) {
			}
		}
	}

	/** The slot's position (x, y, z), rotation (x, y, z) and scale. */
	private static int[] slotValues(PlayerData data, int slot) {
		return new int[] {data.positions[slot*3], data.positions[slot*3+1], data.positions[slot*3+2],
				data.rotations[slot*3], data.rotations[slot*3+1], data.rotations[slot*3+2], data.scale[slot]};
	}

	/**
	 * Arrows held: the count of the projectile's item in the player's inventory as this client
	 * sees it, else the count the player's data holds.
	 */
	private static int arrowCount(class_1657 player, class_1799 projectile) {
		int count = 0;
		for(int i = 0; i < player.method_31548().method_5439(); i++) {
			class_1799 stack = player.method_31548().method_5438(i);
			if(!stack.method_7960() && stack.method_7909() == projectile.method_7909()) count += stack.method_7947();
		}
		return count > 0 ? count : projectile.method_7947();
	}

	private static boolean worn(class_1657 player, class_1304 slot) {
		return !player.method_6118(slot).method_7960();
	}

	public static String itemName(class_1799 stack) {
		return class_7923.field_41178.method_10221(stack.method_7909()).toString();
	}

	private static class_630 bodyPart(class_591 model, String part) {
		switch (part) {
			case "head": return model.field_3398;
			case "rarm": return model.field_3401;
			case "larm": return model.field_27433;
			case "rleg": return model.field_3392;
			case "lleg": return model.field_3397;
			default: return model.field_3391;
		}
	}
}
