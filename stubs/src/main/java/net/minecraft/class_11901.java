// Stand-in for Minecraft's ClientAvatarEntity: marks client-side players.
package net.minecraft;

public interface class_11901 {
}
