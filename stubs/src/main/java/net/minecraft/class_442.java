// Stand-in for Minecraft's TitleScreen: the screen that is up while no world is loaded, at launch and after
// leaving one. It draws nothing of its own and, as the game's, Esc does not close it.
package net.minecraft;

public class class_442 extends class_437 {

    public class_442() {
        super(class_2561.method_43470("Title Screen"));
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
