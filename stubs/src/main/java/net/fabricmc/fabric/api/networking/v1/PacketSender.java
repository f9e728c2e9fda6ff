// Stand-in for Fabric API's packet sender, as Fabric's client JOIN event hands it over.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
