/*
 * Routes outgoing packets by direction: sendToServer goes through the client Receiver's send, and
 * sendToClient passes the server player and packet to the server-side Receiver.
 */
package drarivio.weaponmaster.setup.networking;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

import drarivio.weaponmaster.setup.networking.client.Receiver;

public class Networking {

    public static void sendToServer(class_8710 packet){
        Receiver.clientPacket(packet);
    }

    public static void sendToClient(class_8710 packet, class_3222 sp){
        drarivio.weaponmaster.setup.networking.server.Receiver.serverPacket(sp, packet);
    }
}
