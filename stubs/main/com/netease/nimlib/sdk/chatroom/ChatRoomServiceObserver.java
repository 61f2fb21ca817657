/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

public interface ChatRoomServiceObserver {
    /** Messages other members sent into an entered room. */
    void observeReceiveMessage(Observer<? super List<ChatRoomMessage>> observer, boolean register);

    /** Status changes of the logged-in account's own room messages. */
    void observeMsgStatus(Observer<? super ChatRoomMessage> observer, boolean register);

    void observeKickOutEvent(Observer<? super ChatRoomKickOutEvent> observer, boolean register);
}
