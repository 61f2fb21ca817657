/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.packet.pack;

import com.netease.nimlib.push.packet.PacketHeader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads what a Packer wrote. */
public class Unpacker {
    private final ByteBuffer buffer;

    public Unpacker(byte[] bytes) {
        buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void unpack(PacketHeader header) {
        header.serviceId = buffer.get();
        header.commandId = buffer.get();
        header.serial = buffer.getShort();
        header.status = buffer.getShort();
    }

    public int remaining() {
        return buffer.remaining();
    }
}
