/*
 * Shows the emoji a user sent in room chat as one 64dp image, built on BaseUserChatViewHolder.
 * createBinding inflates a layout whose root view is the image. getUser gives the base class the
 * sender from the bound bean. bindData loads the emoji picture into that image, and onRecycled
 * clears it when the row is reused.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseUserChatViewHolder
import app.ui.binding.ImagePairBinding

class EmojiChatViewHolder(parent: ViewGroup, viewType: Int) :
    BaseUserChatViewHolder<ImagePairBinding, UserSendEmojiAttachment.UserSendEmojiBean?>(
        parent,
        viewType
    ) {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ImagePairBinding {
        val rootView = inflater.inflate(R.layout.item_room_emoji, parent, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        // the root view itself is the emoji image
        val imageView = rootView as ImageView
        // Both fields of the pair hold this one view, so the secondImage used by bindData and
        // onRecycled is the layout root.
        return ImagePairBinding(imageView, imageView)
    }

    override fun getUser(data: UserSendEmojiAttachment.UserSendEmojiBean?): RoomInfoBean.User? {
        return data?.user
    }

    override fun bindData(data: UserSendEmojiAttachment.UserSendEmojiBean?) {
        val emojiGame = data?.emojiGame
        ImageViewUtils.loadImageWithPlaceholder(
            mBinding.secondImage,
            emojiGame?.emojiImageUrl,
            DensityUtils.dp2px(64f),
            DensityUtils.dp2px(64f),
            0
        )
    }

    override fun onRecycled() {
        super.onRecycled()
        try {
            // Any exception from clearing the image is swallowed, so recycling after
            // super.onRecycled never fails here.
            ImageViewUtils.clear(mBinding.secondImage)
        } catch (_: Exception) {

        }
    }
}
