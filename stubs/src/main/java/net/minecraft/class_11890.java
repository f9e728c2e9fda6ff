// Stand-in for Minecraft's Avatar: the entity class a player extends.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
    protected class_11890(class_1299<? extends class_1309> type, class_1937 level) {
        super(type, level);
    }
}
