package com.model.chat.ui.activity

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/** Puts the emoji picked from the chat's emoji menu into the input at the cursor. */
class EmojiMenuListener(private val activity: ChatActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val input = activity.binding.edtInputText
        val start = input.selectionStart.coerceAtLeast(0)
        input.text?.insert(start, item.title)
        return true
    }
}
