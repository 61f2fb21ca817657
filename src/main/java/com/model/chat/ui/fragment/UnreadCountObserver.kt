package com.model.chat.ui.fragment

import android.view.View
import androidx.lifecycle.Observer

/** Shows the count of unread notices on the conversation list's notice entry. */
class UnreadCountObserver(private val fragment: ConversationFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val badge = fragment.binding.subtitleText
        badge.visibility = if (value > 0) View.VISIBLE else View.GONE
        badge.text = if (value > 99) "99+" else value.toString()
    }
}
