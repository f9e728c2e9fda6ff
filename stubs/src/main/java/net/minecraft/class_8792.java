// Stand-in for Minecraft's CommonListenerCookie: what a joining player brings.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public record class_8792(GameProfile comp_1929) {
}
