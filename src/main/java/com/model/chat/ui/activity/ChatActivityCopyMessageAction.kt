/*
 * Copies the plain text of a chat message to the clipboard and confirms it with a toast.
 */
package com.model.chat.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import richtext.InviteTasks

internal class ChatActivityCopyMessageAction(
    private val bean: ChatMsgBean,
    private val activity: ChatActivity
) : () -> Unit {

    override fun invoke() {
        val text = InviteTasks.plainText(
            bean.message.content
        )
        // Empty text copies nothing and shows no toast.
        if (text.length > 0) {
            val clipboardManager = activity.getSystemService("clipboard") as? ClipboardManager
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(
                    ClipData.newPlainText("chat_message", text)
                )
            }
            // The toast is outside the null check, so it still shows when no ClipboardManager was
            // returned.
            ToastUtils.show(R.string.chat_text_copy_success)
        }
    }

}
