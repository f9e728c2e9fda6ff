// Stand-in for Minecraft's Connection: the link of a player to the server.
package net.minecraft;

public class class_2535 {
}
