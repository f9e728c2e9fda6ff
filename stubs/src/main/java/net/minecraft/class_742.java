// Stand-in for Minecraft's AbstractClientPlayer: a player in the client's level.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 implements class_11901 {
    public class_742(class_638 level, GameProfile profile) {
        super(level, profile);
    }
}
