/*
 * Connects a room to the NIM SDK chat rooms. onStart sets the P2P chatting account to "all" and
 * registers four ChatRoomObserver instances for messages, message status, kick-out and online
 * status. It then adds the room's chat room ids to chatRoomIds and enters them. onStop reverses
 * each step and exits all chat rooms. chatRoomIds acts as a retry list: an id leaves it only on a
 * successful enter, so a later LOGINED status retries the rest. The observers are kept in fields
 * because unregistering needs the same instances that were registered.
 */
package com.model.room.services

import com.base.common.utils.LogPoint
import com.base.network.utils.showToast as showMessage
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import roombase.BaseRoomService as ViewModelService

class NimService : ViewModelService() {

    /**
     * Also used as the log tag by ChatRoomObserver through owner.tag.
     */
    val tag = "NimService"
    /**
     * The SDK services are fetched once, when the object is built.
     */
    val chatRoomService = NIMClient.getService(ChatRoomService::class.java)

    val chatRoomObserver =
        NIMClient.getService(ChatRoomServiceObserver::class.java)
    val msgService = NIMClient.getService(MsgService::class.java)
    val authObserver = NIMClient.getService(AuthServiceObserver::class.java)

    // Chat room ids still waiting for a successful enter
    val chatRoomIds: ArrayList<String> = arrayListOf()

    override fun onCleared() {
    }

    override fun onStop() {
        // MSG_CHATTING_ACCOUNT_NONE undoes the "all" account set in initData and onStart.
        msgService.setChattingAccount(
            MsgService.MSG_CHATTING_ACCOUNT_NONE,
            SessionTypeEnum.P2P
        )
        // false unregisters; these must be the same objects passed with true in onStart.
        chatRoomObserver.observeReceiveMessage(this.messageObserver, false)
        chatRoomObserver.observeMsgStatus(this.msgStatusObserver, false)
        chatRoomObserver.observeKickOutEvent(this.kickOutObserver, false)
        authObserver.observeOnlineStatus(onlineStatusObserver, false)
        // Exits every chat room, not only those in chatRoomIds; ids that were never entered stay
        // in the list.
        chatRoomService.exitChatRooms(ChatRoomModeEnum.ALL)
        LogUtils.d(tag, "exitChatRoom 退出所有房间 ")
    }

    /**
     * Kinds 0, 1 and 2 pick ChatRoomObserver's message, status and kick-out branches; 3 falls to
     * its else branch, the online status.
     */
    val messageObserver: ChatRoomObserver<List<ChatRoomMessage>> =
        ChatRoomObserver(this, 0)

    val msgStatusObserver: ChatRoomObserver<ChatRoomMessage> =
        ChatRoomObserver(this, 1)

    val kickOutObserver: ChatRoomObserver<ChatRoomKickOutEvent> =
        ChatRoomObserver(this, 2)

    val onlineStatusObserver: ChatRoomObserver<StatusCode> =
        ChatRoomObserver(this, 3)

    fun enterChatRooms() {
        // The loop runs over a copy, so a success callback that removes an id cannot change the
        // list while it is being walked.
        chatRoomIds.toList().forEach {
            LogUtils.d("enterChatRoom , chatRoomId = $it")
            val callback = object : RequestCallback<EnterChatRoomResultData> {
                override fun onSuccess(data: EnterChatRoomResultData?) {
                    LogPoint.getInstance().logEvent("IM", "NimService_进房成功:${data?.roomId}")
                    LogUtils.i(tag, "enterChatRoom onSuccess roomId = ${data?.roomId} ")
                    // The id is removed by the roomId in the result; a null result or roomId
                    // removes nothing.
                    chatRoomIds.remove(data?.roomId)
                }

                // On failure the id stays in chatRoomIds and is tried again on the next
                // enterChatRooms call.
                override fun onFailed(code: Int) {
                    LogPoint.getInstance().logEvent("IM", "NimService_进房失败:$code")
                    LogUtils.i(tag, "enterChatRoom onFailed  code = $code")
                }

                override fun onException(exception: Throwable?) {
                    LogPoint.getInstance().logEvent("IM", "NimService_进房异常:${exception?.message}")
                    LogUtils.i(tag, "enterChatRoom onException ${exception?.message}")
                    showMessage("Exception:" + exception?.message)
                }
            }
            val data = EnterChatRoomData(it)
            // Each id is entered with its own request and its own callback, so one failure does
            // not stop the others.
            chatRoomService.enterChatRoomEx(data, 10).setCallback(callback)
        }

    }


    override fun initData() {
        // Sets the same P2P chatting account that onStart sets.
        msgService.setChattingAccount("all", SessionTypeEnum.P2P)
    }

    override fun onStart() {
        msgService.setChattingAccount("all", SessionTypeEnum.P2P)
        chatRoomObserver.observeReceiveMessage(
            messageObserver, true
        )
        chatRoomObserver.observeMsgStatus(msgStatusObserver, true)
        chatRoomObserver.observeKickOutEvent(
            kickOutObserver, true
        )
        authObserver.observeOnlineStatus(onlineStatusObserver, true)
        // Collect the chat room ids of the current room before entering them
        roomInfo?.run {
            imChatRoomId?.run {
                chatRoomIds.add(this)
            }
            allChannelImChatRoomId?.run {
                chatRoomIds.add(this)
            }
        }
        // Must come after the observers are registered so that status and messages from the
        // entered rooms are not missed.
        enterChatRooms()
    }
}
