/*
 * Sets up the mod's play-phase networking. onServerSide registers each payload type with its codec
 * for the direction it travels, then attaches one receiver per client-to-server type, and
 * serverPacket sends a payload to one player. Each receiver forwards its payload to the matching
 * SPayload handler through context.server().execute, swapping the arguments to (context, payload).
 * Fabric requires a type to be registered in PayloadTypeRegistry before a receiver is attached to
 * it. It also rejects registering the same type twice, so onServerSide must run exactly once and
 * before any payload is sent.
 */
package drarivio.weaponmaster.setup.networking.server;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

import drarivio.weaponmaster.setup.networking.client.blacklist.BlacklistCPacket;
import drarivio.weaponmaster.setup.networking.client.itemstack.ItemStackCPacket;
import drarivio.weaponmaster.setup.networking.client.positions.PositionsCPacket;
import drarivio.weaponmaster.setup.networking.client.requestdatafromclient.RequestDataFromClientCPacket;
import drarivio.weaponmaster.setup.networking.client.rotations.RotationsCPacket;
import drarivio.weaponmaster.setup.networking.client.scale.ScaleCPacket;
import drarivio.weaponmaster.setup.networking.client.selectedslot.SelectedSlotCPacket;
import drarivio.weaponmaster.setup.networking.client.slotattachment.SlotAttachmentCPacket;
import drarivio.weaponmaster.setup.networking.client.slotmover.SlotMoverCPacket;
import drarivio.weaponmaster.setup.networking.client.toggle.ToggleCPacket;
import drarivio.weaponmaster.setup.networking.client.uniqueitemsettings.UniqueItemSettingsCPacket;
import drarivio.weaponmaster.setup.networking.client.whitelist.WhitelistCPacket;
import drarivio.weaponmaster.setup.networking.server.blacklist.BlacklistSPacket;
import drarivio.weaponmaster.setup.networking.server.blacklist.BlacklistSPayload;
import drarivio.weaponmaster.setup.networking.server.getserverconfigsettigns.GetServerConfigSettingsSPacket;
import drarivio.weaponmaster.setup.networking.server.getserverconfigsettigns.GetServerConfigSettingsSPayload;
import drarivio.weaponmaster.setup.networking.server.itemstack.ItemStackSPacket;
import drarivio.weaponmaster.setup.networking.server.itemstack.ItemStackSPayload;
import drarivio.weaponmaster.setup.networking.server.positions.PositionsSPacket;
import drarivio.weaponmaster.setup.networking.server.positions.PositionsSPayload;
import drarivio.weaponmaster.setup.networking.server.requestplayerdatafromserver.RequestPlayerDataFromServerSPacket;
import drarivio.weaponmaster.setup.networking.server.requestplayerdatafromserver.RequestPlayerDataFromServerSPayload;
import drarivio.weaponmaster.setup.networking.server.rotations.RotationsSPacket;
import drarivio.weaponmaster.setup.networking.server.rotations.RotationsSPayload;
import drarivio.weaponmaster.setup.networking.server.scale.ScaleSPacket;
import drarivio.weaponmaster.setup.networking.server.scale.ScaleSPayload;
import drarivio.weaponmaster.setup.networking.server.selectedslot.SelectedSlotSPacket;
import drarivio.weaponmaster.setup.networking.server.selectedslot.SelectedSlotSPayload;
import drarivio.weaponmaster.setup.networking.server.slotattachment.SlotAttachmentSPacket;
import drarivio.weaponmaster.setup.networking.server.slotattachment.SlotAttachmentSPayload;
import drarivio.weaponmaster.setup.networking.server.slotmover.SlotMoverSPacket;
import drarivio.weaponmaster.setup.networking.server.slotmover.SlotMoverSPayload;
import drarivio.weaponmaster.setup.networking.server.toggle.ToggleSPacket;
import drarivio.weaponmaster.setup.networking.server.toggle.ToggleSPayload;
import drarivio.weaponmaster.setup.networking.server.uniqueitemsettings.UniqueItemSettingsSPacket;
import drarivio.weaponmaster.setup.networking.server.uniqueitemsettings.UniqueItemSettingsSPayload;
import drarivio.weaponmaster.setup.networking.server.whitelist.WhitelistSPacket;
import drarivio.weaponmaster.setup.networking.server.whitelist.WhitelistSPayload;

public class Receiver {

    /**
     * Twelve types go into playS2C and thirteen into playC2S. Only the playC2S types get receivers
     * here, exactly one each.
     */
    public static void onServerSide() {
        // Server-to-client block: each entry ties a CPacket TYPE identifier to the STREAM_CODEC
        // used to encode it when serverPacket sends it. The client must decode with the same
        // codec. RequestDataFromClientCPacket has no counterpart in the playC2S block.
        PayloadTypeRegistry.playS2C().register(RequestDataFromClientCPacket.TYPE, RequestDataFromClientCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(PositionsCPacket.TYPE, PositionsCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(RotationsCPacket.TYPE, RotationsCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ScaleCPacket.TYPE, ScaleCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ToggleCPacket.TYPE, ToggleCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(SlotAttachmentCPacket.TYPE, SlotAttachmentCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(SlotMoverCPacket.TYPE, SlotMoverCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(BlacklistCPacket.TYPE, BlacklistCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(WhitelistCPacket.TYPE, WhitelistCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(UniqueItemSettingsCPacket.TYPE, UniqueItemSettingsCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(SelectedSlotCPacket.TYPE, SelectedSlotCPacket.STREAM_CODEC);
        PayloadTypeRegistry.playS2C().register(ItemStackCPacket.TYPE, ItemStackCPacket.STREAM_CODEC);
        
        // Client-to-server block: receivers below can only be attached to these types.
        // GetServerConfigSettingsSPacket and RequestPlayerDataFromServerSPacket have no CPacket
        // counterpart in the playS2C block.
        PayloadTypeRegistry.playC2S().register(PositionsSPacket.TYPE, PositionsSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(RotationsSPacket.TYPE, RotationsSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ScaleSPacket.TYPE, ScaleSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleSPacket.TYPE, ToggleSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SlotAttachmentSPacket.TYPE, SlotAttachmentSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SlotMoverSPacket.TYPE, SlotMoverSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(BlacklistSPacket.TYPE, BlacklistSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(WhitelistSPacket.TYPE, WhitelistSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(UniqueItemSettingsSPacket.TYPE, UniqueItemSettingsSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(SelectedSlotSPacket.TYPE, SelectedSlotSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(ItemStackSPacket.TYPE, ItemStackSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(GetServerConfigSettingsSPacket.TYPE, GetServerConfigSettingsSPacket.STREAM_CODEC);
        PayloadTypeRegistry.playC2S().register(RequestPlayerDataFromServerSPacket.TYPE, RequestPlayerDataFromServerSPacket.STREAM_CODEC);


        // Every receiver follows this pattern. The lambda receives (payload, context) and queues a
        // task on context.server() via execute, and the task calls the handler with the arguments
        // reversed as (context, payload).
        ServerPlayNetworking.registerGlobalReceiver(PositionsSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                PositionsSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(RotationsSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                RotationsSPayload.handler(context, payload);
            });
        });

        // The task captures the context of this callback, so the handler still reaches the sending
        // player's context after the hand-off to the executor.
        ServerPlayNetworking.registerGlobalReceiver(ScaleSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                ScaleSPayload.handler(context, payload);
            });
        });

        // ToggleSPacket and ToggleCPacket sit in separate directional registries, so each
        // direction decodes with its own STREAM_CODEC.
        ServerPlayNetworking.registerGlobalReceiver(ToggleSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                ToggleSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(SlotAttachmentSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                SlotAttachmentSPayload.handler(context, payload);
            });
        });

        // Receivers are keyed by TYPE, so a second registerGlobalReceiver call for the same TYPE
        // would not replace the one registered here.
        ServerPlayNetworking.registerGlobalReceiver(SlotMoverSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                SlotMoverSPayload.handler(context, payload);
            });
        });

        // Blacklist, whitelist and unique item settings each have a playC2S type here and a
        // CPacket type in the playS2C block, so both directions are registered for them.
        ServerPlayNetworking.registerGlobalReceiver(BlacklistSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                BlacklistSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(WhitelistSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                WhitelistSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(UniqueItemSettingsSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                UniqueItemSettingsSPayload.handler(context, payload);
            });
        });

        // SelectedSlot and ItemStack also have payload types in both directional blocks above.
        ServerPlayNetworking.registerGlobalReceiver(SelectedSlotSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                SelectedSlotSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ItemStackSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                ItemStackSPayload.handler(context, payload);
            });
        });

        // This type and the next exist only in the playC2S block, so no CPacket with the same stem
        // is registered for either.
        ServerPlayNetworking.registerGlobalReceiver(GetServerConfigSettingsSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                GetServerConfigSettingsSPayload.handler(context, payload);
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(RequestPlayerDataFromServerSPacket.TYPE, (payload, context) -> {
            context.server().execute(() -> {
                RequestPlayerDataFromServerSPayload.handler(context, payload);
            });
        });
    }

    /**
     * Sends packet to player sp. Its type is expected to be one of the playS2C entries registered
     * in onServerSide, so onServerSide must have run first.
     */
    public static void serverPacket(class_3222 sp, class_8710 packet) {
        ServerPlayNetworking.send(sp, packet);
    }

}
