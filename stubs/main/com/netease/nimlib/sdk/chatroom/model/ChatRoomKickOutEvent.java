/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

/** The logged-in account was put out of roomId. */
public class ChatRoomKickOutEvent implements Serializable {
    private final String roomId;

    public ChatRoomKickOutEvent(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
