/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push.net.lbs;

/** Host and port of a link server. */
public class LinkAddress {
    public final String host;
    public final int port;

    public LinkAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
