package com.model.chat.ui.activity

import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import valretec.ChatBinding
import com.base.common.utils.ViewUtils
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

/**
 * Switches between text input and the emoji panel.
 */
class ChatCheckedChangeListener(val target: ChatActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only checking is gated. Unchecking always returns to text input.
        if (isChecked) {
            if (target.getViewModel().isBlocked()) {
                ToastUtils.show(target.getViewModel().blockedMessage())
                // Setting isChecked false fires this listener again with isChecked false, which
                // restores the text input. The return stops this call from then hiding it.
                target.getBinding<ChatBinding>().checkBox.isChecked = false
                return
            } else if (target.getViewModel().sender.permissions.isBlacklisted) {
                ToastUtils.show(
                    target.getString(R.string.chat_rules_txt_blacklist_hint)
                )
                target.getBinding<ChatBinding>().checkBox.isChecked = false
                return
            } else if (target.getViewModel().sender.permissions.isUnfollowed) {
                ToastUtils.show(
                    target.getString(R.string.chat_private_msg_send_limit_unfollowed)
                )
                target.getBinding<ChatBinding>().checkBox.isChecked = false
                return
            }
        }
        val inputEdit = target.getBinding<ChatBinding>().inputEdit
        val notChecked = !isChecked
        ViewUtils.setVisibleOrGone(inputEdit, notChecked)
        val sendButton = target.getBinding<ChatBinding>().sendButton
        ViewUtils.setVisibleOrGone(sendButton, notChecked)
        val emojiPanel = target.getBinding<ChatBinding>().emojiPanel
        ViewUtils.setVisibleOrGone(emojiPanel, isChecked)
        // The keyboard is hidden only when switching to the emoji panel. Unchecking does not
        // reopen it.
        if (isChecked) {
            val baseContext = target.baseContext
            val checkBox = target.getBinding<ChatBinding>().checkBox
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            val systemService = baseContext.getSystemService("input_method")
            ((systemService as InputMethodManager).hideSoftInputFromWindow(checkBox.windowToken, 0))
        }
    }
}
