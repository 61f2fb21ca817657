package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserOtherInfoBean
import chatmessage.MessageExtParser
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.RxHttp
import com.base.network.http.addTo
import com.model.chat.constants.MsgSendTypeEnum
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import imagepicker.ImageResult
import livedata.SingleLiveEvent
import java.io.File

class ChatViewModel : BaseViewModel() {

    val events = SingleLiveEvent<ChatEvent>()

    /**
     * This receives the other user's info from onOtherUserInfo, null included.
     */
    val errors = MutableLiveData<UserOtherInfoBean>()
    val msgServiceObserve: MsgServiceObserve =
        NIMClient.getService(MsgServiceObserve::class.java)

    val engine: ChatEngine = ChatEngine(object : ChatEventCallback {
        override fun onOtherUserInfo(info: UserOtherInfoBean?) {
            errors.value = info
        }

        override fun onEvent(event: ChatEvent) {
            events.value = event
        }
    })

    fun translateText(message: ChatMsgBean) {
        val engine = engine
        val imMessage = message.message.imMessage
        val ext = MessageExtParser.parse(imMessage.localExtension)
        // Skip when status is already 1, or the message isn't non-empty text.
        if (ext.status == 1 || imMessage.msgType != MsgTypeEnum.text || imMessage.content.isNullOrEmpty()) {
            return
        }
        // Status is set to 1 before the request, so a repeat call returns early while one is
        // pending.
        ext.status = 1
        engine.updateTranslationResult(message, ext)
        val translateChain = NetworkManager.getApiService().translate(imMessage.content)
        val asType = RxHttp.observe(
            translateChain,
            TranslateTextMsg1(ext, engine, message),
            TranslateTextMsg2(ext, engine, message)
        )
        // The subscription is tied to engine.disposables, so onRelease cancels pending
        // translations.
        asType.addTo(engine.disposables)
    }

    fun refreshChatAccount(): String {
        return engine.chatInfo.chatAccount
    }

    fun sendImageMessages(images: ArrayList<ImageResult>?) {
        val engine = engine
        if (images != null) {
            for (result in images) {
                // Each image gets its own pre-send check. A null list sends nothing.
                engine.performPreSendCheck(MsgSendTypeEnum.IMAGE, SendImageMessage2(result, engine))
            }
        }
    }

    override fun onRelease() {
        val engine = engine
        // Passing false unregisters each observer before the disposables are disposed.
        engine.msgServiceObserve.observeMsgStatus(engine.msgStatusObserver, false)
        engine.msgServiceObserve.observeReceiveMessage(engine.receiveObserver, false)
        engine.msgServiceObserve.observeMessageReceipt(engine.receiptObserver, false)
        engine.sessionObserver = null
        engine.disposables.dispose()
        super.onRelease()
    }

    fun isChatEnabled(): Boolean {
        return engine.chatInfo.isChatEnabled
    }

    fun sendAudioMessage(file: File?, dur: Long) {
        val engine = engine
        engine.performPreSendCheck(
            MsgSendTypeEnum.VOICE,
            SendAudioMessage1(engine, file, dur)
        )
    }
}
