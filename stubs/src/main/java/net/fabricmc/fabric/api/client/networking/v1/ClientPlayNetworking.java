// Stand-in for Fabric API's ClientPlayNetworking: client-side receivers, and sending to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/**
 * In this stub, send needs the client's in-process server and hands the payload, after an
 * encode-decode round trip, straight to ServerPlayNetworking, whereas Fabric sends over the
 * connection. Context here also lacks Fabric's responseSender.
 */
public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_310 client = class_310.method_1551();
        class_3222 sender = client.field_1724 == null || client.method_1576() == null ? null : client.method_1576().method_3760().method_14571().stream()
                .filter(p -> p.method_5845().equals(client.field_1724.method_5845())).findFirst().orElse(null);
        if (sender == null) throw new IllegalStateException("Cannot send packets when not in game!");
        class_8710 received = PayloadTypeRegistry.transmit(PayloadTypeRegistry.playC2S(), payload);
        System.out.println("[net] c2s " + payload.method_56479().comp_2242() + " <- " + sender + " " + payload);
        ServerPlayNetworking.receive(sender, received);
    }

    /** Hands a payload that came from the server to its receiver. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        class_310 client = class_310.method_1551();
        if (handler != null) handler.receive(payload, new Context() {
            @Override
            public class_310 client() {
                return client;
            }

            @Override
            public class_746 player() {
                return client.field_1724;
            }
        });
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();

        class_746 player();
    }
}
