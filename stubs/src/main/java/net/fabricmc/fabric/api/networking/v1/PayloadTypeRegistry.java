// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, per direction.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends ByteBuf> {
    private static final PayloadTypeRegistry<ByteBuf> PLAY_C2S = new PayloadTypeRegistry<>("c2s");
    private static final PayloadTypeRegistry<ByteBuf> PLAY_S2C = new PayloadTypeRegistry<>("s2c");

    private final String side;
    private final Map<class_8710.class_9154<?>, class_9139<? super B, ?>> codecs = new HashMap<>();

    private PayloadTypeRegistry(String side) {
        this.side = side;
    }

    public static PayloadTypeRegistry<ByteBuf> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<ByteBuf> playS2C() {
        return PLAY_S2C;
    }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
        return new class_8710.class_9155<>(id, codec);
    }

    /** Reads a payload of the type with this id from bytes in its wire format, as a connection does. */
    public static class_8710 decode(PayloadTypeRegistry<ByteBuf> registry, class_2960 id, ByteBuf buf) {
        class_9139<? super ByteBuf, ?> codec = registry.codecs.get(new class_8710.class_9154<>(id));
        if (codec == null) throw new IllegalArgumentException("Unregistered " + registry.side + " payload type " + id);
        return (class_8710) codec.decode(buf);
    }

    /** Encodes the payload with its registered codec and decodes a new one from the bytes, as a connection does. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> T transmit(PayloadTypeRegistry<ByteBuf> registry, T payload) {
        class_9139<ByteBuf, T> codec = (class_9139<ByteBuf, T>) registry.codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException("Unregistered " + registry.side + " payload type " + payload.method_56479().comp_2242());
        ByteBuf buf = io.netty.buffer.Unpooled.buffer();
        codec.encode(buf, payload);
        T copy = codec.decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + payload.method_56479().comp_2242() + " left " + buf.readableBytes() + " bytes unread");
        buf.release();
        return copy;
    }
}
