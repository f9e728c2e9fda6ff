// Stand-in for Minecraft's RemotePlayer: another player as this client sees it.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_745 extends class_742 {
    public class_745(class_638 level, GameProfile profile) {
        super(level, profile);
    }

    @Override
    public void method_5773() {
        super.method_5773();
    }
}
