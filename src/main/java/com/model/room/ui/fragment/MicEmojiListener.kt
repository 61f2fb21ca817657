/*
 * Reacts to emoji events and mic seat taps. An emoji rebinds only the seat whose user sent it, and
 * a tap goes to the mic view model's clickMicSeat.
 */
package com.model.room.ui.fragment

import android.view.View
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import functions.Consumer

/**
 * 麦位表情刷新与麦位点击监听器
 */
class MicEmojiListener(val fragment: RoomMicFragment) :
    OnItemClickListener,
    Consumer<UserSendEmojiAttachment.EmojiInfo?> {

    override fun accept(t: UserSendEmojiAttachment.EmojiInfo?) {
        // The event is dropped if the fragment is below CREATED, or if there is no event, no user
        // id, no mic list or no seat matching that user.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        if (t == null) return
        val userId = t.userId ?: return
        val list = fragment.micViewModel.micListData.value ?: return
        val index = list.indexOfFirst { it.user?.id == userId }
        if (index < 0 || index >= list.size) return
        // Passing t as the payload gives the bind step the emoji for that one seat.
        fragment.adapter.notifyItemChanged(index, t)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 麦位点击
        val mic = fragment.adapter.data[position] ?: return
        fragment.micViewModel.clickMicSeat(mic, fragment)
    }
}
