/*
 * Re-dispatches a long click to the holder's message container and returns its result; type 0
 * casts the holder to ChatAudioMsgViewHolder and any other type to ChatInviteRoomMsgViewHolder, so
 * a mismatch throws.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.View

// Forwards the long click to the message container of the holder
class MsgHolderLongClickListener(
    val holder: BaseChatViewHolder,
    val type: Int
) :
    View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (type) {
            0 -> {
                return (holder as ChatAudioMsgViewHolder).binding.messageContainer!!.performLongClick()
            }

            else -> {
                return (holder as ChatInviteRoomMsgViewHolder).binding.messageContainer!!.performLongClick()
            }
        }
    }

}
