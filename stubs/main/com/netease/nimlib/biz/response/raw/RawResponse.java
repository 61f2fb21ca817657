/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.biz.response.raw;

import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.pack.Unpacker;

/** A received packet: its header and the unread rest. */
public class RawResponse {
    public PacketHeader header;
    public Unpacker body;

    @Override
    public String toString() {
        return "RawResponse{" + header + "}";
    }
}
