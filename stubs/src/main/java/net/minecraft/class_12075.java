// Stand-in for Minecraft's CameraRenderState: the camera an entity is submitted for.
package net.minecraft;

public class class_12075 {
}
