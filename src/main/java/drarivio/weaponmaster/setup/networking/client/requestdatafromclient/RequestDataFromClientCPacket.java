/*
 * Record holding only a player uuid string. STREAM_CODEC uses class_9139.method_56434 with the
 * single codec class_9135.field_48554, and TYPE uses path "rdfc-c".
 * RequestDataFromClientCPayload.handler responds by sending the local settings.
 */
package drarivio.weaponmaster.setup.networking.client.requestdatafromclient;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RequestDataFromClientCPacket(String uuid) implements class_8710 {
    public static final class_8710.class_9154<RequestDataFromClientCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "rdfc-c"));

    public static final class_9139<ByteBuf, RequestDataFromClientCPacket> STREAM_CODEC = class_9139.method_56434(
            class_9135.field_48554, RequestDataFromClientCPacket::uuid,
            RequestDataFromClientCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
