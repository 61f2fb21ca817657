/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Sending state of an outgoing message; read/unread of an incoming one. */
public enum MsgStatusEnum {
    draft, sending, success, fail, read, unread
}
