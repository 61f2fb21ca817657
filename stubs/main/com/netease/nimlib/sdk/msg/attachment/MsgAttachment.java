/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Content of a non-text message; toJson is what travels, and a parser turns it back. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
