/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.attachment;

/** Turns the JSON of a custom attachment back into the app's attachment; null when not its kind. */
public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
