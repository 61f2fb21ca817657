/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.push.packet.b.c;

/** Options of deleting a session's messages. */
public class SessionMsgDeleteOption {
    public static SessionMsgDeleteOption fromProperty(c property) {
        return new SessionMsgDeleteOption();
    }
}
