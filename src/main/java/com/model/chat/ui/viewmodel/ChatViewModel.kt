/*
 * Owns a ChatEngine and forwards its callbacks to LiveData: each ChatEvent goes to the single-shot
 * events stream, and user info goes to errors. Public methods pass work to the engine, such as
 * translation requests and pre-send checks for image and voice sends, and read its restriction
 * state. Rx subscriptions are added to engine.compositeDisposable. onRelease unregisters the
 * engine's three SDK observers and then disposes that container.
 */
package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserOtherInfoBean
import prirelix.TranslateResultParser as MessageExtParser
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.chat.constants.MsgSendTypeEnum
import com.model.chat.response.ChatMsgBean
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import livedata.SingleLiveEvent
import media.ImageItem
import java.io.File

class ChatViewModel : BaseViewModel() {

    val events = SingleLiveEvent<ChatEvent>()

    val errors = MutableLiveData<UserOtherInfoBean>()
    val msgServiceObserve: MsgServiceObserve =
        NIMClient.getService(MsgServiceObserve::class.java)

    /**
     * The callback writes LiveData through setValue, so the engine must deliver its events on the
     * main thread.
     */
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
        // No request is made when ext.status is already 1, when the message is not text, or when
        // its content is null or empty.
        if (ext.status == 1 || imMessage.msgType != MsgTypeEnum.text || imMessage.content.isNullOrEmpty()) {
            return
        }
        // Status 1 is stored through updateTranslationResult before the request starts, so a
        // second call for the same message returns early at the check above and sends no duplicate
        // request.
        ext.status = 1
        engine.updateTranslationResult(message, ext)
        val translateChain = NetworkManager.getApiService().translate(imMessage.content)
        // The subscription is tied to engine.compositeDisposable, so onRelease cancels pending
        // translations.
        translateChain.request(
            ChatEngineTranslateTextMsg1(ext, engine, message),
            ChatEngineTranslateTextMsg2(ext, engine, message)
        ).addTo(engine.compositeDisposable)
    }

    fun chatAccount(): String {
        return engine.restrictionState.restrictionMessage
    }

    fun sendImageMessages(images: ArrayList<ImageItem>?) {
        val engine = engine
        if (images != null) {
            for (result in images) {
                // Each image runs its own pre-send check. Three images give three checks, and a
                // null list does nothing.
                engine.performPreSendCheck(MsgSendTypeEnum.IMAGE, ChatEngineSendImageMessage2(result, engine))
            }
        }
    }

    override fun onRelease() {
        val engine = engine
        // Passing false unregisters each observer, so the SDK stops calling into the engine once
        // the ViewModel is released.
        engine.msgServiceObserve.observeMsgStatus(engine.statusObserver, false)
        engine.msgServiceObserve.observeReceiveMessage(engine.receiveObserver, false)
        engine.msgServiceObserve.observeMessageReceipt(engine.receiptObserver, false)
        engine.compositeDisposable.dispose()
        super.onRelease()
    }

    fun isChatEnabled(): Boolean {
        return engine.restrictionState.isRestriction
    }

    fun sendAudioMessage(file: File?, dur: Long) {
        val engine = engine
        // file!! throws on a null file before the pre-send check starts.
        engine.performPreSendCheck(
            MsgSendTypeEnum.VOICE,
            ChatEngineSendAudioMessage1(engine, file!!, dur)
        )
    }
}
