/*
 * Shows an emoji-game chat row. createBinding inflates a layout whose root is the
 * SendEmojiGameView itself, bindData hands that view the message's emoji game and then marks the
 * game shown, and onRecycled stops the view.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import databinding.RoomEmojiGameBinding
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseUserChatViewHolder
import com.model.room.widgets.emojigame.SendEmojiGameView

class EmojiGameViewHolder(parent: ViewGroup, viewType: Int) : BaseUserChatViewHolder<ViewBinding, Any?>(parent, viewType) {

    override fun getUser(bean: Any?): RoomInfoBean.User? {
        return (bean as UserSendEmojiAttachment.UserSendEmojiBean?)?.user
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_room_emoji_game, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout root must be a SendEmojiGameView or this cast throws; the binding uses that
        // one view as both root and emojiGame.
        val emojiGameView = view as SendEmojiGameView
        return RoomEmojiGameBinding(emojiGameView, emojiGameView)
    }

    override fun bindData(bean: Any?) {
        val content = bean as UserSendEmojiAttachment.UserSendEmojiBean?
        val emojigame = content?.emojiGame
        (this.binding as RoomEmojiGameBinding).emojiGame.setEmojiData(emojigame, emojigame?.shown != false, null)
        // The flag is set after the call, so a game whose flag was false gets false above only on
        // its first bind; a rebind of the same bean, or a null flag, gives true.
        emojigame?.shown = true
    }

    override fun onRecycled() {
        // Base cleanup runs first, and any exception from stopShow is swallowed so recycling still
        // finishes.
        super.onRecycled()
        try {
            (this.binding as RoomEmojiGameBinding).emojiGame.stopShow()
        } catch (ignore: Exception) {
        }
    }
}
