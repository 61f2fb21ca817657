/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Out: sent by the logged-in account; In: received by it. */
public enum MsgDirectionEnum {
    Out, In
}
