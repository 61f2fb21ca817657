/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

public interface ChatRoomService {
    /** Enters the room as the logged-in account. */
    AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount);

    void exitChatRooms(ChatRoomModeEnum mode);

    /**
     * Sends into an entered room. A message whose fromAccount names another account is that member
     * speaking (how the back-end stand-in or a test feeds one in): the room's receive observers get it.
     */
    InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend);
}
