/*
 * Clears the message database and un-pins every pinned session through the fragment view model's
 * message service. It then posts a first-load page with no conversations to the fragment's list,
 * and broadcasts a clearAllConversation event on the default EventBus.
 */
package com.model.chat.ui.fragment

import com.base.common.event.MessageEvent
import com.model.chat.ui.viewmodel.ConversationViewModel
import org.greenrobot.eventbus.EventBus

internal class ClearAllConversationsAction(
    private val fragment: ConversationFragment,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        val msgService = viewModel.msgService
        msgService.clearMsgDatabase(true)

        msgService.queryStickTopSessionBlock().forEach {
            msgService.removeStickTopSession(it.sessionId, it.sessionType, null)
        }

        viewModel.conversationPage.value = ConversationViewModel.ConversationPage(true, false, null)
        EventBus.getDefault().post(MessageEvent("clearAllConversation", ""))
    }
}
