/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.link.request;

import com.netease.nimlib.push.net.lbs.LinkAddress;
import com.netease.nimlib.push.packet.PacketHeader;
import com.netease.nimlib.push.packet.model.LinkProperty;
import com.netease.nimlib.push.packet.pack.Packer;

import java.util.Map;

/** The first packet on a link: asks the server at address to open it. */
public class LinkRequest {
    private static final byte SERVICE_LINK = 1;
    private static final byte COMMAND_LINK = 1;

    private final LinkAddress address;
    private LinkProperty property = new LinkProperty();

    public LinkRequest(LinkAddress address) {
        this.address = address;
    }

    public void setProperty(LinkProperty property) {
        this.property = property;
    }

    public PacketHeader header() {
        return new PacketHeader(SERVICE_LINK, COMMAND_LINK);
    }

    /** The address, then the property's fields as number and text. */
    public Packer body() {
        Packer packer = new Packer();
        packer.putString(address.host).putInt(address.port).putInt(property.fields.size());
        for (Map.Entry<Integer, String> field : property.fields.entrySet()) {
            packer.putInt(field.getKey()).putString(field.getValue());
        }
        return packer;
    }
}
