// Stand-in for Minecraft's ClientPacketListener (the client's play connection handler), as Fabric's
// client JOIN event hands it over.
package net.minecraft;

public class class_634 {
}
