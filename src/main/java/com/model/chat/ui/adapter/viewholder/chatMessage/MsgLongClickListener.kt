package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.View
import chatclick.ChatItemClickListener as ChatItemCallbacks
import com.model.room.ui.adapter.chatviewholder.roomchat.TextChatViewHolder
import com.model.room.ui.dialog.CopyTextClickListener as CopyClickListener
import com.model.room.ui.dialog.CopyTextPopup
import databinding.RoomTextChatBinding as ChatTextBinding
/**
 * Type => 0 is contentLongClick
 * Type => 1 is itemLongClick
 * Type => 2 is bubbleLongClick
 * Any other type shows a copy popup above the text of a [TextChatViewHolder]
 *
 * For types 0 to 2 [callbacksOrHolder] is the [ChatItemCallbacks] and [holderOrBinding] the [BaseChatViewHolder],
 * otherwise they are the [TextChatViewHolder] and its [ChatTextBinding].
 * */
class MsgLongClickListener(
    val type: Int,
    val callbacksOrHolder: Any,
    val holderOrBinding: Any
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (type) {
            0 -> {
                val callbacks = callbacksOrHolder as ChatItemCallbacks
                val holder = holderOrBinding as BaseChatViewHolder
                // Returning false leaves the long press unconsumed, so the view's click can still
                // fire on release.
                callbacks.onContentLongClick(view!!, holder.data!!)
                return false
            }

            1 -> {
                val callbacks = callbacksOrHolder as ChatItemCallbacks
                val holder = holderOrBinding as BaseChatViewHolder
                callbacks.onItemLongClick(view!!, holder.position, holder.data!!)
                return false
            }

            2 -> {
                val callbacks = callbacksOrHolder as ChatItemCallbacks
                val holder = holderOrBinding as BaseChatViewHolder
                // The callback decides whether the long press is consumed.
                return callbacks.onContentLongClick(view!!, holder.data!!)
            }

            else -> {
                val holder = callbacksOrHolder as TextChatViewHolder
                val textBinding = holderOrBinding as ChatTextBinding
                val listLocation = IntArray(2)
                // Without a parent the list top stays 0, so only the text position counts.
                val parentView = holder.itemView.parent as? View
                parentView?.getLocationInWindow(listLocation)
                val tvText = textBinding.textView
                val context = tvText.context
                val popup = CopyTextPopup(context)
                val listTop = listLocation[1]
                val textLocation = IntArray(2)
                tvText.getLocationInWindow(textLocation)
                // Centered over the text, but never above the top of the list
                popup.popupWindow.showAtLocation(
                    tvText, 0,
                    tvText.width / 2 + textLocation[0] - popup.popupWidth / 2,
                    maxOf(listTop, textLocation[1]) - popup.popupHeight - popup.offsetPx
                )
                popup.binding.root.setOnClickListener(CopyClickListener(tvText, popup))
                // Consumed, so no click follows the popup.
                return true
            }
        }
    }

}
