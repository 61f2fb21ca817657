/*
 * Handles taps on PK mic seats and delivers incoming emojis to the seat list. Taps go to the mic
 * view model. Each emoji is matched to a seat by user id and pushed to the adapter as a change
 * payload.
 */
package com.model.room.ui.fragment.pk

import android.view.View
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import functions.ValueConsumer

/**
 * 麦位表情展示与点击回调
 */
class PkMicSeatEmojiListener(
    private val seatFragment: RoomPkMicSeatFragment
) : OnItemClickListener, ValueConsumer {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = seatFragment
        // The item is read from the fragment's adapter, not the callback argument, and a missing
        // item ends the tap.
        val mic = fragment.adapter.getItem(position) ?: return
        
        val micViewModel = fragment.micViewModelLazy.value
        micViewModel.onClickMicSeat(mic, fragment)
    }

    override fun accept(value: Any?) {
        val emoji = value as UserSendEmojiAttachment.EmojiContent?
        val fragment = seatFragment
        // Emojis that arrive while the lifecycle is below CREATED, including after destruction,
        // are dropped.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        
        if (emoji == null) return
        val userId = emoji.userId ?: return

        val micList = fragment.micViewModelLazy.value.micListData.value

        if (micList != null) {
            // indexOfFirst returns -1 when no seat holds the user, and the range check below skips
            // that case.
            val pos = micList.indexOfFirst { it.user?.id == userId }
            if (pos in micList.indices) {
                // Passing the emoji as a payload hands it to the item's partial rebind instead of
                // a plain full refresh.
                fragment.adapter.notifyItemChanged(pos, emoji)
            }
        }
    }
}
