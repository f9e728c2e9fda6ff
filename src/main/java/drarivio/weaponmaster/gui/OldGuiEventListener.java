package drarivio.weaponmaster.gui;

/**
 * The focus method that widgets had before the game moved focus handling elsewhere.
 */
public interface OldGuiEventListener {

    boolean changeFocus(boolean focus);
}
