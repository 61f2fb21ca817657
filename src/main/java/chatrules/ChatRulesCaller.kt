package chatrules

import io.reactivex.disposables.CompositeDisposable

/** Holds the open chat's pending chat-rules requests, cancelled when the chat leaves the screen. */
class ChatRulesCaller private constructor() {
    val requests = CompositeDisposable()

    fun cancelChatRulesRequest() {
        requests.clear()
    }

    companion object {
        private val instance = ChatRulesCaller()

        @JvmStatic
        fun getInstance(): ChatRulesCaller = instance
    }
}
