package com.model.chat.ui.viewmodel

import com.base.common.base.base.BaseViewModel
import livedata.EventLiveData
import drarotia.UserOtherInfoBean

class ChatEngineViewModel : BaseViewModel() {
    /** 引擎事件流。 */
    val events = EventLiveData<ChatEvent>()
    /**
     * Every engine event is handed to events as it comes; a posted value would be replaced by the next one posted in
     * the same turn. User info is ignored here.
     */
    val chatEngine = ChatEngine(object : ChatEventCallback {
        override fun onEvent(event: ChatEvent) {
            events.value = event
        }

        override fun onOtherUserInfo(info: UserOtherInfoBean?) {

        }
    })

    /**
     * Passing false unregisters the three observers that were registered with the engine. After
     * that the callback is dropped and the engine's disposable is disposed, and only then does the
     * base release run.
     */
    override fun onRelease() {
        chatEngine.msgServiceObserve.observeMsgStatus(chatEngine.statusObserver, false)
        chatEngine.msgServiceObserve.observeReceiveMessage(chatEngine.receiveObserver, false)

        chatEngine.msgServiceObserve.observeMessageReceipt(chatEngine.receiptObserver, false)
        chatEngine.compositeDisposable.dispose()
        super.onRelease()
    }
}
