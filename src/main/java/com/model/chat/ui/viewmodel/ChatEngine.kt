/*
 * Drives one peer-to-peer chat session. safeInitAccount binds the peer account, builds the
 * restriction helper and registers the SDK observers. After that, each send runs a restriction
 * pre-check, then builds or forwards an SDK message, shows it in the UI and hands it to the SDK.
 * UI changes leave through callback as ChatEvent values, and the small callback classes in this
 * package read and write mChatAccount, otherUserInfo and hasSentUserInfo. Rx subscriptions from
 * checks, requests and the custom-message subject are collected in compositeDisposable.
 */
package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserOtherInfoBean
import prirelix.ImMsgInfo
import prirelix.ChatTextTranslateBean as Translation
import prirelix.TranslateResultParser
import com.base.common.base.app.BaseApplication
import com.base.common.utils.custommessage.NimCustomMessageHelper
import com.base.common.utils.getStringById
import com.base.common.utils.stripPrefix
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.model.chat.constants.MsgSendTypeEnum
import com.model.chat.helper.PrivateChatTip as ChatError
import com.model.chat.helper.ChatMsgRestrictionHelper
import com.model.chat.helper.PrivateChatMessageRestrictionState
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.session.IMMessageImpl
import io.reactivex.disposables.CompositeDisposable
import java.util.HashSet

/**
 * 不依赖 ViewModel 的消息收发引擎。
 */
class ChatEngine(val callback: ChatEventCallback) {

    /**
     * Set only by safeInitAccount. Because it is lateinit, reading it earlier throws, and that
     * includes reads through emptyMessage, getOtherUserInfo or any send path.
     */
    lateinit var mChatAccount: String
    /**
     * Read and set by ChatEngineGetMessageListResult, so the peer's info card is inserted at most
     * once per engine.
     */
    var hasSentUserInfo = false
    /**
     * Cache filled by getOtherUserInfo; once it is set, later calls return it without a network
     * request.
     */
    var otherUserInfo: UserOtherInfoBean? = null
    /**
     * Stays null until safeInitAccount. While it is null, performPreSendCheck allows every send
     * and refreshUserRelation falls back to a default state.
     */
    private var restrictionHelper: ChatMsgRestrictionHelper? = null
    val compositeDisposable = CompositeDisposable()
    val pageSize = 50
    val sessionType = SessionTypeEnum.P2P
    /**
     * Holds the last state passed to applyMessageRestrictionState and starts as the
     * default-constructed state.
     */
    var restrictionState: PrivateChatMessageRestrictionState =
        PrivateChatMessageRestrictionState()

    val msgServiceObserve: MsgServiceObserve =
        NIMClient.getService(MsgServiceObserve::class.java)
    val msgService: MsgService = NIMClient.getService(MsgService::class.java)
    val newMessages = MutableLiveData<List<ChatMsgBean>>()
    /**
     * sendMessage adds the uuid of each message it sends.
     */
    val pendingTipUuids = HashSet<String>()
    /**
     * Lazy, so mChatAccount is read on first access, and that access must come after
     * safeInitAccount.
     */
    val emptyMessage = lazy {
        MessageBuilder.createEmptyMessage(
            mChatAccount,
            SessionTypeEnum.P2P,
            0
        )
    }

    /**
     * The three observers share this engine and differ only by their integer argument.
     * safeInitAccount registers them for receipts, status changes and incoming messages.
     */
    val receiptObserver = ChatEngineObserver(this, 0)
    val statusObserver = ChatEngineObserver(this, 1)
    val receiveObserver = ChatEngineObserver(this, 2)

    /**
     * Asks the helper whether this message type may be sent. The decision's state is applied to
     * the UI first, then any tip is toasted, with a resource tip resolved to text. Only after that
     * does onResult receive canSend.
     */
    fun performPreSendCheck(type: MsgSendTypeEnum, onResult: (Boolean) -> Unit) {
        val helper = restrictionHelper
        if (helper == null) {
            onResult(true)
            return
        }
        helper.performPreSendCheck(type, { decision ->
            applyMessageRestrictionState(decision.state)
            when (val reason = decision.tip) {
                is ChatError.Res -> {
                    ToastUtils.show(BaseApplication.getContext().getString(reason.value))
                }
                is ChatError.Text -> {
                    ToastUtils.show(reason.value)
                }
                else -> Unit
            }
            onResult(decision.canSend)
        }) { disposable ->
            disposable.addTo(compositeDisposable)
        }
    }

    /**
     * Must run before any method that reads mChatAccount. The helper's target id is the account
     * with its prefix stripped, parsed as an Int; if the parse fails, the id is 0.
     */
    fun safeInitAccount (chatAccount: String) {
        mChatAccount = chatAccount
        val targetUserId = chatAccount.stripPrefix().toIntOrNull() ?: 0
        restrictionHelper = ChatMsgRestrictionHelper(targetUserId)
        // Each observer is registered with true. The custom-message subscription hands updates to
        // RefreshConsumer and is disposed along with the other subscriptions.
        msgServiceObserve.observeMsgStatus(statusObserver, true)
        msgServiceObserve.observeReceiveMessage(receiveObserver, true)
        msgServiceObserve.observeMessageReceipt(receiptObserver, true)
        NimCustomMessageHelper.messageSubject.subscribe(
            RefreshConsumer(this)
        ).addTo(compositeDisposable)
    }

    /**
     * Stores the state before emitting anything, so handlers see the new value. The mask event is
     * sent before the input-hint event.
     */
    fun applyMessageRestrictionState(state: PrivateChatMessageRestrictionState) {
        restrictionState = state
        callback.onEvent(
            ChatEvent.ShowBlockMask(
                visible = state.showBlockMask,
                blockedByOther = state.showBlockedByOtherMask
            )
        )
        callback.onEvent(
            ChatEvent.SetInputHint(state.inputHintRes)
        )
    }

    /**
     * When there is no helper yet, this resets the UI to the default state instead of querying.
     */
    fun refreshUserRelation() {
        val helper = restrictionHelper
        if (helper != null) {
            ChatMsgRestrictionHelper.refreshUserRelation(
                helper,
                onState = this::applyMessageRestrictionState,
                onDisposable = { disposable ->
                    disposable.addTo(compositeDisposable)
                }
            )
        } else {
            applyMessageRestrictionState(PrivateChatMessageRestrictionState())
        }
    }

    fun sendTextMessage(msg: String) {
        // Only an allowed send goes on to the server sensitive-word check. The text actually sent
        // is the one returned in the check's response
        // (ChatEngineSendTextMessageAfterSensitiveCheck1), and a check failure goes to
        // ChatEngineSendTextMessageAfterSensitiveCheck2.
        performPreSendCheck(MsgSendTypeEnum.TEXT) { allow ->
            if (allow) {
                NetworkManager.getApiService().sendSensitiveCheck(msg)
                    .request(ChatEngineSendTextMessageAfterSensitiveCheck1(this),
                        ChatEngineSendTextMessageAfterSensitiveCheck2(this)
                    )
                    .addTo(compositeDisposable)
            }
        }
    }

    /**
     * A cached value is returned at once. Otherwise the info is requested with scene "im". A
     * response with data is cached, reported to callback twice and then passed to onResult. A null
     * response or null data leaves the cache empty, and onResult is never called.
     */
    fun getOtherUserInfo(onResult: ((UserOtherInfoBean) -> Unit)? = null) {
        if (otherUserInfo != null) {
            onResult?.invoke(otherUserInfo!!)
        } else {
            val userId = mChatAccount.stripPrefix()
            NetworkManager.getApiService().getUserInfoByScene(userId, "im")
                .request({
                    it?.data?.let { info ->
                        otherUserInfo = info
                        callback.onOtherUserInfo(info)
                        callback.onEvent(ChatEvent.ShowUserInfo(otherUserInfo))
                        onResult?.invoke(info)
                    }
                }).addTo(compositeDisposable)
        }
    }

    /**
     * The message is added at the end of the UI list before the SDK send starts, so it appears
     * without waiting for the result.
     */
    fun sendMessage(message: IMMessage, resend: Boolean) {
        var realMessage = message
        var fromResend = resend
        // 重发时先删除原消息，再以转发方式生成新消息后发送
        if (fromResend) {
            // If deleting or forwarding throws, the error is logged and the original message is
            // sent with resend still true.
            try {
                msgService.deleteChattingHistory(realMessage)
                val newMsg = MessageBuilder.createForwardMessage(
                    realMessage,
                    realMessage.sessionId,
                    realMessage.sessionType
                )
                (newMsg as? IMMessageImpl)?.setCallbackExtension(null)
                // The forwarded copy is a new message, so it goes out as a first send rather than
                // a resend.
                fromResend = false
                realMessage = newMsg
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        realMessage.env = "samer"
        realMessage.setMsgAck()
        // The wrapper is built after env and ack are set, so the UI entry reflects them.
        val chatMsgBean = ChatMsgBean(ImMsgInfo(realMessage))
        callback.onEvent(ChatEvent.AddMessageAtLast(listOf(chatMsgBean)))
        pendingTipUuids.add(realMessage.uuid)
        msgService.sendMessage(realMessage, fromResend)
            .setCallback(object : RequestCallback<Void?> {
                override fun onException(e: Throwable?) {
                    e?.printStackTrace()
                }
                override fun onFailed(i: Int) {
                    LogUtils.d("ChatEngine", "发送消息失败 code = $i")
                    // Only these two codes get handling; other failures are just logged. Code 7101
                    // also sets the helper state to false and re-queries the relation, which
                    // re-applies the mask and the hint.
                    when (i) {
                        423 -> {
                            ToastUtils.show(getStringById(R.string.voiceroom_banned_speaking_tip))
                        }
                        7101 -> {
                            restrictionHelper?.updateState(false)
                            refreshUserRelation()
                            ToastUtils.show(getStringById(R.string.text_you_have_been_blocked))
                        }
                    }
                }
                override fun onSuccess(aVoid: Void?) {
                    LogUtils.d("ChatEngine", "发送消息成功")
                }
            })
    }

    /**
     * 发送消息已读回执的消息
     * @param bean 要发送已读回执的消息
     */
    fun sendMessageReceipt(bean: ChatMsgBean?) {
        // A null bean or null message sends nothing. The receipt is addressed to mChatAccount.
        bean?.message?.imMessage?.let {
            msgService.sendMessageReceipt(mChatAccount, it)
        }
    }

    /**
     * 翻译状态的更新：更新扩展字段并通知 UI。
     */
    fun updateTranslationResult(
        bean: ChatMsgBean,
        result: Translation
    ) {
        // The assignment below drops any keys previously stored in the local extension. The
        // message is persisted before the UI is told to redraw it.
        val msg = bean.message.imMessage
        // Replaces the whole local extension with the state and the translated text.
        msg.localExtension = mapOf(
            TranslateResultParser.STATUS_KEY to result.status,
            TranslateResultParser.TEXT_KEY to result.translateResult
        )
        msgService.updateIMMessage(msg)
        callback.onEvent(ChatEvent.UpdateMessageStatus(bean))
    }

}
