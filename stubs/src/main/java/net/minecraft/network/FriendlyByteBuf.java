// Stand-in for Minecraft's FriendlyByteBuf: a netty ByteBuf with var-int prefixed UTF-8 strings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
    public int readInt() { return source.readInt(); }
    public FriendlyByteBuf writeByte(int value) { source.writeByte(value); return this; }
    public byte readByte() { return source.readByte(); }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130070_(String text) {
        // The game's writeUtf refuses a string over 32767 characters; there is no length check
        // here.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    /** readUtf: refuses a string longer than maxLength characters (or its bytes beyond 3 per character). */
    public String m_130136_(int maxLength) {
        int bytes = readVarInt();
        // The game throws netty's DecoderException for both checks; this stub throws
        // IllegalStateException.
        if (bytes < 0 || bytes > maxLength * 3)
            throw new IllegalStateException("Encoded string of " + bytes + " bytes is longer than allowed (" + maxLength * 3 + ")");
        String text = source.readCharSequence(bytes, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength)
            throw new IllegalStateException("String of " + text.length() + " characters is longer than allowed (" + maxLength + ")");
        return text;
    }
}
