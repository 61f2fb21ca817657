/*
 * Shows a plain notice string in a chat row. bindData casts the data to String? and sets it on
 * messageText, so null data clears the text.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.NoticeItemBinding
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder

class RoomNoticeViewHolder(parent: ViewGroup, roomId: Int) : BaseRoomChatViewHolder<ViewBinding, Any>(parent, roomId) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The parent must be a FrameLayout, or this cast throws.
        return NoticeItemBinding.inflate(inflater, parent as FrameLayout)
    }

    override fun bindData(data: Any?) {
        val noticeText = data as String?
        val binding = mBinding as NoticeItemBinding
        binding.messageText.text = noticeText
    }

}
