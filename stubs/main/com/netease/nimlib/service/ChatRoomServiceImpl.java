/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Chat rooms the logged-in account has entered; room messages are not stored. */
final class ChatRoomServiceImpl implements ChatRoomService, ChatRoomServiceObserver {
    private final Set<String> entered = new HashSet<>();
    private final ObserverList<List<ChatRoomMessage>> receiveObservers = new ObserverList<>();
    private final ObserverList<ChatRoomMessage> statusObservers = new ObserverList<>();
    private final ObserverList<ChatRoomKickOutEvent> kickOutObservers = new ObserverList<>();

    /**
     * retryCount is ignored and entering succeeds at once for any room id once someone is logged
     * in; the SDK connects to the chat room server and can retry the connection.
     */
    @Override
    public synchronized AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data,
            int retryCount) {
        if (SdkState.auth.account() == null) {
            return LocalFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        if (data == null || data.getRoomId() == null) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        entered.add(data.getRoomId());
        return LocalFuture.success(new EnterChatRoomResultData(data.getRoomId()));
    }

    @Override
    public synchronized void exitChatRooms(ChatRoomModeEnum mode) {
        // mode is ignored and every entered room is left, while the SDK uses ChatRoomModeEnum to
        // leave only the rooms of the given mode.
        entered.clear();
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        String me = SdkState.auth.account();
        String from = message.getFromAccount() != null ? message.getFromAccount() : me;
        boolean inRoom = entered.contains(message.getSessionId());
        if (from == null || !from.equals(me)) {
            if (from != null && inRoom) {
                ChatRoomMessage received = message.copy();
                received.setDirect(MsgDirectionEnum.In);
                received.setStatus(MsgStatusEnum.success);
                received.setParsedAttachment(SdkState.msg.parse(message));
                receiveObservers.notify(Collections.singletonList(received));
            }
            return from == null ? LocalFuture.failed(ResponseCode.RES_EUNAUTHORIZED) : LocalFuture.success(null);
        }
        message.setFromAccount(me);
        message.setDirect(MsgDirectionEnum.Out);
        message.setStatus(inRoom ? MsgStatusEnum.success : MsgStatusEnum.fail);
        statusObservers.notify(message);
        return inRoom ? LocalFuture.success(null) : LocalFuture.failed(ResponseCode.RES_ENOTEXIST);
    }

    @Override
    public void observeReceiveMessage(Observer<? super List<ChatRoomMessage>> observer, boolean register) {
        receiveObservers.observe(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<? super ChatRoomMessage> observer, boolean register) {
        statusObservers.observe(observer, register);
    }

    @Override
    public void observeKickOutEvent(Observer<? super ChatRoomKickOutEvent> observer, boolean register) {
        // Nothing in this stub raises a kick-out event, so these observers never fire; in the SDK
        // the server sends one when the account is removed from a room.
        kickOutObservers.observe(observer, register);
    }
}
