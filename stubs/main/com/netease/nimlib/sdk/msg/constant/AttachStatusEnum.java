/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.constant;

/** Transfer state of a message's file attachment. */
public enum AttachStatusEnum {
    def, transferring, transferred, fail
}
