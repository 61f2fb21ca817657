/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.packet;

/** Head of a link packet: which service and command, its serial number and the status code. */
public class PacketHeader {
    public byte serviceId;
    public byte commandId;
    public short serial;
    public short status;

    public PacketHeader() {
    }

    public PacketHeader(byte serviceId, byte commandId) {
        this.serviceId = serviceId;
        this.commandId = commandId;
    }

    public short statusCode() {
        return status;
    }

    @Override
    public String toString() {
        return "PacketHeader{service=" + serviceId + ", command=" + commandId + ", serial=" + serial
                + ", status=" + status + "}";
    }
}
