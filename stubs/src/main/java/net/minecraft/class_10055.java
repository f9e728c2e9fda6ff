// Stand-in for Minecraft's AvatarRenderState (the player render state).
package net.minecraft;

public class class_10055 extends class_10034 {
}
