/*
 * Connects the client end of the mod's networking. onClientSide registers one global handler for
 * each of the 12 client packet types, pairing each XCPacket.TYPE with XCPayload.handler from the
 * same package. clientPacket sends outgoing packets through Fabric's ClientPlayNetworking.
 * ClientInit calls onClientSide once during client startup.
 */
package drarivio.weaponmaster.setup.networking.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_8710;

import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPacket;
import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPayload;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPacket;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPayload;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPacket;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPayload;
import drarivio.weaponmaster.setup.networking.client.requestdatafromclient.RequestDataFromClientCPacket;
import drarivio.weaponmaster.setup.networking.client.requestdatafromclient.RequestDataFromClientCPayload;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPacket;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPayload;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPacket;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPayload;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPacket;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPayload;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPacket;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPayload;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPacket;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPayload;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPacket;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPayload;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPacket;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPayload;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPacket;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPayload;

public class Receiver {

    /**
     * Every receiver has the same shape: the lambda gets the payload and context and queues the
     * matching handler on the client through context.client().execute. A packet type that has no
     * line here has no client handler.
     */
    public static void onClientSide(){
        // The request-from-client type is registered first; its handler gets the same context and
        // payload as the settings handlers.
        ClientPlayNetworking.registerGlobalReceiver(RequestDataFromClientCPacket.TYPE, (payload, context) -> context.client().execute(() -> RequestDataFromClientCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(PositionsCPacket.TYPE, (payload, context) -> context.client().execute(() -> PositionsCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(RotationsCPacket.TYPE, (payload, context) -> context.client().execute(() -> RotationsCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(ScaleCPacket.TYPE, (payload, context) -> context.client().execute(() -> ScaleCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(ToggleCPacket.TYPE, (payload, context) -> context.client().execute(() -> ToggleCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(SlotAttachmentCPacket.TYPE, (payload, context) -> context.client().execute(() -> SlotAttachmentCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(SlotMoverCPacket.TYPE, (payload, context) -> context.client().execute(() -> SlotMoverCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(BlacklistCPacket.TYPE, (payload, context) -> context.client().execute(() -> BlacklistCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(WhitelistCPacket.TYPE, (payload, context) -> context.client().execute(() -> WhitelistCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(UniqueItemSettingsCPacket.TYPE, (payload, context) -> context.client().execute(() -> UniqueItemSettingsCPayload.handler(context, payload)));
        ClientPlayNetworking.registerGlobalReceiver(SelectedSlotCPacket.TYPE, (payload, context) -> context.client().execute(() -> SelectedSlotCPayload.handler(context, payload)));
        // The item-stack handler gets one packet per filled slot, because sendAllDataToClient
        // sends each inventory index separately.
        ClientPlayNetworking.registerGlobalReceiver(ItemStackCPacket.TYPE, (payload, context) -> context.client().execute(() -> ItemStackCPayload.handler(context, payload)));
    }

    /**
     * Sends through Fabric's ClientPlayNetworking on the current play connection, so it needs the
     * client to be connected to a server.
     */
    public static void clientPacket(class_8710 packet){
        ClientPlayNetworking.send(packet);
    }
}
