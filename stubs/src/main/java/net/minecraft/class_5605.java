// Stand-in for Minecraft's CubeDeformation: how much a cube grows on each side.
package net.minecraft;

public class class_5605 {
    public class_5605(float grow) {
    }
}
