/*
 * Switches the chat input between text mode and the record view, and refuses the switch while the
 * view model reports chat as restricted. When the box is checked, three restrictions are tested
 * first. The first one that applies shows a toast, resets ivSendMode to unchecked and stops.
 * Otherwise the text field and send button are hidden, recordView is shown, and the soft keyboard
 * is closed.
 */
package com.model.chat.ui.activity

import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import valretec.ChatBinding
import com.base.common.utils.ViewUtils
import com.base.network.utils.ToastUtils
import com.cheers.samer.R

class ChatCheckedChangeListener(val target: ChatActivity) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The order sets which toast wins: isChatEnabled comes first, then the blacklist flag,
            // then the following-only flag.
            if (target.viewModel.isChatEnabled()) {
                ToastUtils.show(target.viewModel.chatAccount())
                target.binding.ivSendMode.isChecked = false
                return
            } else if (target.viewModel.engine.restrictionState.isBlockOther) {
                ToastUtils.show(
                    target.getString(R.string.chat_rules_txt_blacklist_hint)
                )
                target.binding.ivSendMode.isChecked = false
                return
            } else if (target.viewModel.engine.restrictionState.isOnlyFollowingMessage) {
                ToastUtils.show(
                    target.getString(R.string.chat_private_msg_send_limit_unfollowed)
                )
                target.binding.ivSendMode.isChecked = false
                return
            }
        }
        val inputEdit = target.binding.edtInputText
        val notChecked = !isChecked
        // The text controls are visible only while unchecked, and the record view only while
        // checked.
        ViewUtils.setVisibleOrGone(inputEdit, notChecked)
        val sendButton = target.binding.ivSendText
        ViewUtils.setVisibleOrGone(sendButton, notChecked)
        val emojiPanel = target.binding.recordView
        ViewUtils.setVisibleOrGone(emojiPanel, isChecked)
        if (isChecked) {
            val baseContext = target.baseContext
            val checkBox = target.binding.ivSendMode
            // "input_method" is the InputMethodManager service name, and hiding uses the
            // checkbox's window token with no flags.
            val systemService = baseContext.getSystemService("input_method")
            ((systemService as InputMethodManager).hideSoftInputFromWindow(checkBox.windowToken, 0))
        }
    }
}
