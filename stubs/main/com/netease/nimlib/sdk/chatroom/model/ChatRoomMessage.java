/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;

/** A message in a chat room; sessionId is the room id. */
public class ChatRoomMessage extends IMMessageImpl {
    public ChatRoomMessage(String roomId, MsgTypeEnum msgType) {
        super(roomId, SessionTypeEnum.ChatRoom, msgType);
    }

    @Override
    public ChatRoomMessage copy() {
        ChatRoomMessage copy = new ChatRoomMessage(getSessionId(), getMsgType());
        copy.copyFrom(this);
        return copy;
    }
}
