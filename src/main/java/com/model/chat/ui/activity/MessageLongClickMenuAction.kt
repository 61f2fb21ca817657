/*
 * Deletes one chat message: its wrapped IM message, if present, is removed from the engine's chat
 * history, then the adapter drops the item and a toast confirms.
 */
package com.model.chat.ui.activity

import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean

class MessageLongClickMenuAction(private val message: ChatMsgBean, private val activity: ChatActivity) : () -> Unit {

    override fun invoke() {
        val chatEngine = activity.viewModel.engine
        message.message?.let { chatEngine.msgService.deleteChattingHistory(it.imMessage) }
        activity.adapter.removeMessage(message)
        ToastUtils.showToast(R.string.chat_text_delete_success)
    }
}
