// Stand-in for Minecraft's ByteBufCodecs: bool, int, var-int-prefixed UTF-8 string and byte array.
package net.minecraft;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public interface class_9135 {
    class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    class_9139<ByteBuf, Integer> field_49675 = class_9139.of(ByteBuf::writeInt, ByteBuf::readInt);
    class_9139<ByteBuf, byte[]> field_48987 = class_9139.of((buf, bytes) -> {
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        byte[] bytes = new byte[readVarInt(buf)];
        buf.readBytes(bytes);
        return bytes;
    });
    /**
     * No length limit is checked here, whereas the game's string codec rejects text beyond its
     * maximum length.
     */
    class_9139<ByteBuf, String> field_48554 = class_9139.of(
            (buf, text) -> field_48987.encode(buf, text.getBytes(StandardCharsets.UTF_8)),
            buf -> new String(field_48987.decode(buf), StandardCharsets.UTF_8));

    private static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
