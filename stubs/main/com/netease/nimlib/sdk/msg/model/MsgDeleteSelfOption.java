/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.push.packet.b.c;

/** Options of deleting a message for oneself. */
public class MsgDeleteSelfOption {
    public MsgDeleteSelfOption(c property) {
    }
}
