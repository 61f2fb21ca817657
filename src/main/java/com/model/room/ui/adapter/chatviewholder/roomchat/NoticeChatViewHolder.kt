/*
 * Shows a room notice as plain text. The view comes from NoticeItemBinding.inflate, and bindData
 * writes the string straight into messageText, so null data shows empty text.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import app.ui.binding.NoticeItemBinding

class NoticeChatViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<NoticeItemBinding, String?>(parent, viewType) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): NoticeItemBinding {
        // parent must be a FrameLayout, or this cast throws ClassCastException.
        return NoticeItemBinding.inflate(inflater, parent as FrameLayout)
    }

    override fun bindData(data: String?) {
        mBinding.messageText.text = data
    }
}
