/*
 * Server-to-client payload carrying a unique item display string, a setconfig flag and the target
 * player's id string.
 */
package drarivio.weaponmaster.setup.networking.client.uniqueitemsettings;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record UniqueItemSettingsCPacket(String value, boolean setconfig, String uuid) implements class_8710 {
    /**
     * Receiver registers this payload under this identifier, paired with STREAM_CODEC below.
     */
    public static final class_8710.class_9154<UniqueItemSettingsCPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("weaponmaster_ydm", "uis1-c"));
    /**
     * The field order on the wire is value, setconfig, uuid. Changing it breaks decoding of
     * packets encoded with the old order.
     */
    public static final class_9139<ByteBuf, UniqueItemSettingsCPacket> STREAM_CODEC = class_9139.method_56436(
            class_9135.field_48554, UniqueItemSettingsCPacket::value,
            class_9135.field_48547, UniqueItemSettingsCPacket::setconfig,
            class_9135.field_48554, UniqueItemSettingsCPacket::uuid,
            UniqueItemSettingsCPacket::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
