/*
 * Defines the serverbound message that carries one unique-item display string, which
 * UniqueItemSettingsSPayload.handler stores for the sender; TYPE names the channel and
 * STREAM_CODEC encodes the value field and decodes it through the record constructor.
 */
package drarivio.weaponmaster.setup.networking.server.uniqueitemsettings;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UniqueItemSettingsSPacket(String value) implements class_8710 {


    public static final class_8710.class_9154<UniqueItemSettingsSPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "uis1-s"));

    public static final class_9139<ByteBuf, UniqueItemSettingsSPacket> STREAM_CODEC = class_9139.method_56434(class_9135.field_48554, UniqueItemSettingsSPacket::value, UniqueItemSettingsSPacket::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
