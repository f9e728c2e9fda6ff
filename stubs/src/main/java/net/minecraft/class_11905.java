// Stand-in for Minecraft's CharacterEvent: a typed character (code point) and the modifier keys held.
package net.minecraft;

public record class_11905(int comp_4793, int comp_4794) {
}
