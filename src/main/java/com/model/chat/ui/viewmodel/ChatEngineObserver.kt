/*
 * Turns NIM SDK observer callbacks for one chat session into ChatEvent values sent to
 * engine.callback. The kind field decides how the untyped payload is cast: as a list of read
 * receipts, as one message whose status changed, or as a list of received messages. Each branch
 * keeps only items whose sessionId equals engine.mChatAccount, so traffic from other conversations
 * never reaches the UI. When a status change carries a non-200 code, the message is first stored
 * as failed through engine.msgService, and only then are the UI events raised; incoming batches
 * are also published to engine.newMessages.
 */
package com.model.chat.ui.viewmodel

import model.BaseResponse as ChatResponse
import prirelix.ImMsgInfo as ChatMessage
import com.base.common.utils.stripPrefix
import com.base.network.utils.ToastUtils as ToastUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.base.network.bean.ChatGiftUnlockBean as GiftBean
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.GiftAttachment
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MessageReceipt
import java.io.Serializable

/**
 * Serializable lets an instance be passed wherever the SDK or Android needs a serializable
 * observer, and engine travels with it.
 */
class ChatEngineObserver(
    val engine: ChatEngine,
    val kind: Int
) : Observer<Any?>, Serializable {

    // kind 0: read receipts, 1: message status changes, anything else: incoming messages
    @Suppress("UNCHECKED_CAST")
    override fun onEvent(data: Any?) {
        when (kind) {
            0 -> {
                val receipts = data as List<MessageReceipt>
                LogUtils.d(
                    "ChatEngine",
                    "\u6d88\u606f\u5df2\u8bfb\u56de\u6267 size = ${receipts.size}"
                )
                // Only the newest receipt time for this session is forwarded. For example, receipt
                // times 100 and 250 give 250. An empty list, or one with only other sessions,
                // gives null and no event is sent.
                val readTime = receipts
                    .filter { it.sessionId == engine.mChatAccount }
                    .maxOfOrNull { it.time }
                if (readTime != null) {
                    engine.callback.onEvent(ChatEvent.OnMessageReceipt(readTime))
                }
            }
            1 -> {
                val message = data as IMMessage
                val msgService = engine.msgService
                LogUtils.d(
                    "ChatEngine",
                    "\u6d88\u606f\u72b6\u6001\u6539\u53d8 ${message.msgType}, ${message.content}, ${message.status}, ${message.callbackExtension}"
                )
                if (message.sessionId == engine.mChatAccount) {
                    val callback = engine.callback
                    // callbackExtension is parsed as JSON into a response with code, message and
                    // data. When it is empty, the status change is forwarded without any failure
                    // handling.
                    if (!message.callbackExtension.isNullOrEmpty()) {
                        try {
                            val response = GsonUtils.fromJson(message.callbackExtension, ChatResponse::class.java)
                            // Any code other than 200 sets the message to fail and saves that
                            // status, plus the recent-contact entry, before the code-specific
                            // event is chosen.
                            if (response.code != 200) {
                                message.status = MsgStatusEnum.fail
                                msgService.updateIMMessageStatus(message)
                                msgService.updateRecentByMessage(message, true)
                                val code = response.code
                                val account = engine.mChatAccount.stripPrefix()
                                if (code == 402) {
                                    callback.onEvent(ChatEvent.ShowChargeDialog)
                                } else if (code == 409) {
                                    // The gift-unlock event needs data to already be a JSON
                                    // string. If data has any other type, no gift-unlock event is
                                    // raised.
                                    val giftsJson = response.data as? String
                                    if (giftsJson != null) {
                                        // GiftUnlockListType supplies the generic list type that
                                        // Gson needs to build an ArrayList of GiftBean.
                                        val gifts: ArrayList<GiftBean> = GsonUtils.fromJson(
                                            giftsJson,
                                            GiftUnlockListType().type
                                        )
                                        callback.onEvent(ChatEvent.ShowGiftUnlock(account, gifts))
                                    }
                                } else {
                                    // The toast is shown only for uuids registered in
                                    // pendingTipUuids. The uuid is removed afterwards, so a
                                    // repeated status update does not show the toast again.
                                    val tipUuids = engine.pendingTipUuids
                                    if (tipUuids.contains(message.uuid)) {
                                        ToastUtil.show(response.message)
                                        tipUuids.remove(message.uuid)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A malformed extension is only logged. The status update below still
                            // runs.
                            LogUtils.e(e.message)
                        }
                    }
                    // This is sent for every status change in this session and comes after any
                    // failure handling, so the UI receives the message already set to fail.
                    callback.onEvent(ChatEvent.UpdateMessageStatus(ChatMsgBean(ChatMessage(message))))
                }
            }
            else -> {
                val messages = data as List<IMMessage>
                LogUtils.d(
                    "ChatEngine",
                    "\u63a5\u6536\u5230\u6d88\u606f size = ${messages.size}"
                )
                val sessionMessages = messages.filter { it.sessionId == engine.mChatAccount }
                val beans = sessionMessages.map { ChatMsgBean(ChatMessage(it)) }
                val callback = engine.callback
                callback.onEvent(ChatEvent.AddMessageAtLast(beans))
                // newMessages is set even when no message in the batch belongs to this session, so
                // observers can receive an empty list.
                engine.newMessages.value = beans
                // Only the last gift message in the batch plays effects. For example, two gifts
                // arriving together produce one ShowGiftEffects, for the second gift.
                val giftMessage = sessionMessages.lastOrNull {
                    it.msgType == MsgTypeEnum.custom && it.attachment is GiftAttachment
                }
                if (giftMessage != null) {
                    callback.onEvent(ChatEvent.ShowGiftEffects(giftMessage.attachment as GiftAttachment))
                }
            }
        }
    }
}
