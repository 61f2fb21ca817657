/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.chatroom.constant;

/** Which entered chat rooms a call applies to. */
public enum ChatRoomModeEnum {
    ALL
}
