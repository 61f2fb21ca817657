/*
 * Turns four kinds of NIM SDK events into room actions for the owning NimService, with the kind
 * constructor argument choosing the branch. Incoming chat-room messages with a NimAttachment go to
 * roomService.dispatchBatch. A successful barrage text status change goes to roomService.dispatch.
 * A kick-out makes roomModel leave the room and post to leaveCallback. A LOGINED online status
 * makes the owner enter its pending chat rooms. T is only cast at runtime, so each instance must
 * be registered with the SDK stream that matches its kind.
 */
package com.model.room.services

import com.base.common.utils.LogPoint
import com.base.common.utils.log.LogUtil
import com.base.network.bean.RoomInfoBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.model.room.bean.msgattachments.NimAttachment
import com.model.room.bean.msgattachments.nim.NimBarrageTextAttachment
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import java.io.Serializable

// kind: 0 received messages, 1 message status, 2 kick-out event, else online status
class ChatRoomObserver<T>(val owner: NimService, val kind: Int) :
    Observer<T>, Serializable {
    /**
     * Each branch casts the payload without a check, so an instance registered with the wrong
     * stream throws ClassCastException here.
     */
    override fun onEvent(any: T) {
        when (kind) {
            0 -> {
                val messages = any as List<ChatRoomMessage>
                messages.forEach {
                    LogUtil.logVerbose("日志-im", it.attachStr)
                    // Messages whose attachment is null or not a NimAttachment are logged and
                    // skipped.
                    val attachment = (it.attachment as? NimAttachment)
                    attachment?.run {
                        // If roomService is null, the attachment is dropped without notice.
                        owner.roomService?.dispatchBatch(attachment.mergeAttachment)
                    }
                }
            }
            1 -> {
                (any as ChatRoomMessage).run {
                    LogUtils.d(
                        owner.tag, "消息状态改变 ", "  it.msgType = ${this.msgType}",
                        "  it.content = ${this.content}",
                        "  it.status = ${this.status}",
                        "  it.callbackExtension = ${this.callbackExtension}"
                    )
                }
                // Only a barrage text message whose status is success goes past this point; every
                // other status change is just logged.
                if ((any as ChatRoomMessage).status == MsgStatusEnum.success
                    && any.attachment is NimBarrageTextAttachment
                ) {
                    val attachment = any.attachment as NimBarrageTextAttachment
                    any.callbackExtension?.run {
                        // The extension is parsed as a user only when it contains "{": "{...}"
                        // replaces data.user, while a plain string such as "abc" leaves it
                        // unchanged.
                        if (this.contains("{")) {
                            val user = GsonUtils.fromJson(this, RoomInfoBean.User::class.java)
                            attachment.textAttachment.data?.user = user
                        }
                    }
                    // The text attachment is dispatched whether or not a user was parsed.
                    owner.roomService?.dispatch(attachment.textAttachment)
                }
            }
            2 -> {
                val roomKickOutEvent = any as ChatRoomKickOutEvent
                LogUtils.d(
                    owner.tag, "roomKickOutEvent ", roomKickOutEvent.roomId
                )
                // The room is left before true is posted, so listeners of leaveCallback see the
                // room already left; with a null roomModel nothing happens.
                owner.roomModel?.run {
                    leaveRoom()
                    leaveCallback.post(true)
                }
            }
            else -> {
                val statusCode = any as StatusCode
                LogUtils.d(owner.tag, "imStatusObserver ", statusCode)
                LogUtils.d(owner.tag, "SDK停止自动登录", statusCode.wontAutoLogin())

                LogPoint.getInstance().logEvent("IM", "NimService_在线状态:${statusCode}__NimService_SDK停止自动登录:${statusCode.wontAutoLogin()}")
                // Each time the status becomes LOGINED, every id still in owner.chatRoomIds is
                // entered again.
                if (statusCode == StatusCode.LOGINED) {
                    owner.enterChatRooms()
                }
            }
        }
    }
}
