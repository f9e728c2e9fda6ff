// Stand-in for Minecraft's AbstractWidget (ClickableWidget); the mod names it only as a type.
package net.minecraft;

public abstract class class_339 {
}
