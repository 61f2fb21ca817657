/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.PacketHeader;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/** Writes a packet's fields, little-endian, one after another. */
public class Packer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public Packer put(PacketHeader header) {
        ByteBuffer buffer = ByteBuffer.allocate(6).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put(header.serviceId).put(header.commandId).putShort(header.serial).putShort(header.status);
        out.write(buffer.array(), 0, 6);
        return this;
    }

    public Packer put(ByteBuffer bytes) {
        byte[] copy = new byte[bytes.remaining()];
        bytes.duplicate().get(copy);
        out.write(copy, 0, copy.length);
        return this;
    }

    public Packer putInt(int value) {
        out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array(), 0, 4);
        return this;
    }

    /** Length (int) then UTF-8 bytes. */
    public Packer putString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        putInt(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public ByteBuffer toByteBuffer() {
        return ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
    }
}
