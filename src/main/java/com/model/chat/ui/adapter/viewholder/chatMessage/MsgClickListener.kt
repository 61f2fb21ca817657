/*
 * Turns a click on a chat message view into one call on the ChatItemCallbacks, chosen by the type
 * fixed at construction and fed with the holder's current data. Every branch unwraps view and
 * holder.data, so a click with either null throws.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.View
import chatclick.ChatItemClickListener as ChatItemCallbacks
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum

/**
 * Type => 0 is a click on a message whose sending failed
 * Type => 1 is contentClick
 * Type => 2 is itemChildClick
 * Type => 3 is avatarClick
 * Any other type is bubbleClick
 * */
class MsgClickListener(
    val callbacks: ChatItemCallbacks,
    val holder: BaseChatViewHolder, val type: Int
) : View.OnClickListener {

    /**
     * Shortcut for the failed-send listener: it takes the holder first and sets type 0.
     */
    constructor(holder: BaseChatViewHolder, callbacks: ChatItemCallbacks) : this(callbacks, holder, 0)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // A click on a message in any other status does nothing.
                if (holder.data!!.message.imMessage.status == MsgStatusEnum.fail) {
                    callbacks.onResendClick(view!!, holder.data!!)
                }
            }

            1 -> {
                callbacks.onContentClick(view!!, holder.data!!, )
            }

            2 -> {
                callbacks.onItemChildClick(
                    view = view!!, position = holder.position,
                    message = holder.data!!
                )
            }

            3 -> {
                callbacks.onAvatarClick(view!!, holder.data!!,)
            }

            else -> callbacks.onContentClick(view = view!!, holder.data!!, )
        }

    }

}
