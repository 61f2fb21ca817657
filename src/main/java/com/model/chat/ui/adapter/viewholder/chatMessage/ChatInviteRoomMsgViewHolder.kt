/*
 * Shows a voice-room invite message inside a chat bubble, using one of two layouts chosen by
 * isSelf. Each layout is inflated lazily into the message container on first access, checked for
 * its required child views, and wrapped in a binding. bind then fills the cover image and room
 * title from the message's invite attachment. Because bind touches only the binding for the
 * current isSelf value, a holder normally inflates just one of the layouts.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder as ChildViewFinder
import com.base.common.channel.ChannelClickListener as ItemClickHandler
import com.base.common.utils.DensityUtils
import com.base.common.utils.loadImage
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import valretec.CardBinding
import valretec.ChatMessageBinding
import valretec.ListItemBinding as FullRoomShareBinding
class ChatInviteRoomMsgViewHolder(parent: ChatMessageBinding, position: Int) :
    BaseChatViewHolder(parent, position) {


    /**
     * The view is inflated with attachToRoot false and then added by hand, so it joins the
     * container exactly once, when this property is first read.
     */
    val inviteVoiceRoomBinding: CardBinding by lazy {
        val container = this.binding.messageContainer!!
        val layout = LayoutInflater.from(container.context).inflate(
            R.layout.item_chat_invite_room_msg,
            container,
            false
        )
        container.addView(layout)
        // 逐个校验布局中的必需控件，缺失时抛出异常
        var missingId = R.id.ivClick
        if ((ChildViewFinder.findChildView(R.id.ivClick, layout) as ImageView?) != null) {
            missingId = R.id.ivCover
            val cover = ChildViewFinder.findChildView(R.id.ivCover, layout) as ImageView?
            if (cover != null) {
                missingId = R.id.tvEnterRoom
                if ((ChildViewFinder.findChildView(R.id.tvEnterRoom, layout) as TextView?) != null) {
                    missingId = R.id.tvInvite
                    if ((ChildViewFinder.findChildView(R.id.tvInvite, layout) as TextView?) != null) {
                        missingId = R.id.tvRoomName
                        val roomName = ChildViewFinder.findChildView(R.id.tvRoomName, layout) as TextView?
                        if (roomName != null) {
                            missingId = R.id.vLine
                            val line = ChildViewFinder.findChildView(R.id.vLine, layout)
                            if (line != null) {
                                return@lazy CardBinding(layout as ConstraintLayout, cover, roomName, line)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private val _fullRoomShareBinding: FullRoomShareBinding by lazy {
        val container = this.binding.messageContainer!!
        val layout = LayoutInflater.from(container.context).inflate(
            R.layout.item_chat_full_room_share,
            container,
            false
        )
        container.addView(layout)
        // 逐个校验布局中的必需控件，缺失时抛出异常
        var missingId = R.id.ivCover
        val cover = ChildViewFinder.findChildView(R.id.ivCover, layout) as ImageView?
        if (cover != null) {
            missingId = R.id.tvEnterRoom
            val enterRoom = ChildViewFinder.findChildView(R.id.tvEnterRoom, layout) as TextView?
            if (enterRoom != null) {
                missingId = R.id.tvRoomName
                val roomName = ChildViewFinder.findChildView(R.id.tvRoomName, layout) as TextView?
                if (roomName != null) {
                    return@lazy FullRoomShareBinding(
                        layout as LinearLayout,
                        cover,
                        enterRoom,
                        roomName
                    ).also {
                        // Click and long-click listeners are set once, inside the lazy
                        // initialiser, so they stay in place for every later bind of this holder.
                        enterRoom.setOnClickListener(ItemClickHandler(this, 9))
                        enterRoom.setOnLongClickListener(
                            MsgHolderLongClickListener(
                                this,
                                1
                            )
                        )
                    }
                }
            }
        }
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun onRecycled() {

    }

    override fun bind(message: ChatMsgBean, previous: ChatMsgBean?) {
        val self = isSelf
        val msg = message.message
        if (!self) {
            // 根据消息方向选择气泡背景
            val drawable = if (msg.imMessage.direct == MsgDirectionEnum.In) {
                // When isSelf is false, reading the cover's resources here is what first inflates
                // the invite card, before super.bind runs.
                inviteVoiceRoomBinding.cover.resources.getDrawable(R.drawable.draw_chat_room_message_start)
            } else {
                inviteVoiceRoomBinding.cover.resources.getDrawable(R.drawable.draw_chat_room_message_end)
            }
            bubbleStyle.background = drawable
        }
        super.bind(message, previous)
        // The cast throws if the attachment is another type. A null data value is passed to the
        // loaders as a null URL and leaves the title empty.
        val attr = msg.imMessage.attachment as InviteEnterRoomAttachment
        val dto = attr.data.value
        if (isSelf) {
            // Own messages use the 136 dp square full-share card and return early, so the invite
            // card is never touched for them.
            _fullRoomShareBinding.cover.loadImage(dto?.cover, DensityUtils.dp(136f), DensityUtils.dp(136f), R.drawable.draw_default_cover)
            _fullRoomShareBinding.roomName.text = dto?.title
            return
        }
        // Other messages use the smaller 60 dp square cover in the invite card.
        inviteVoiceRoomBinding.cover.loadImageWithPlaceholder(dto?.cover, 8f, DensityUtils.dp(60f), DensityUtils.dp(60f))
        inviteVoiceRoomBinding.roomName.text = dto?.title
    }

    override fun resetBackground(message: ChatMsgBean) {
        super.resetBackground(message)
        // After the base reset, own messages have the body layout's background cleared, since
        // resource 0 removes a view's background, and a null bodyLayout is skipped.
        if (isSelf)
            binding.bodyLayout?.setBackgroundResource(0)
    }
}
