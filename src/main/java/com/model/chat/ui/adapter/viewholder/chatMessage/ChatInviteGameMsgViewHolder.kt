/*
 * Builds the chat row for a game invitation. initView inflates the invite layout into the shared
 * message container and confirms six child views exist. It keeps the root, the game icon, the
 * game-name text and the divider in a ChatInviteGameBinding. bind then picks the bubble background
 * from the message direction, runs the base binding, and fills the icon and name from the
 * InviteGameAttachment payload. initView has to run before bind, because bind reads the lateinit
 * binding.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import drarotia.VoiceGameInviteBean
import views.ViewFinder as ViewUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.InviteGameAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import databinding.ChatInviteGameBinding
import valretec.ChatMessageBinding

class ChatInviteGameMsgViewHolder(
    parent: ChatMessageBinding,
    viewType: Int,
) : BaseChatViewHolder(parent, viewType) {

    /**
     * Assigned only in initView, and only once every required view is found; reading it before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var inviteVoiceRoomBinding: ChatInviteGameBinding

    /**
     * The lookups nest in layout order, and each step first sets missingId to the id it is about
     * to check, so the exception names the first absent view. For example, if ivClick exists but
     * ivGameIcon does not, the message names ivGameIcon.
     */
    override fun initView() {
        val inflater = LayoutInflater.from(itemView.context)
        val container = binding.messageContainer!!
        // Passing the container with attachToRoot false gives the view the container's layout
        // params without attaching it, so the addView below attaches it exactly once.
        val view = inflater.inflate(R.layout.item_chat_invite_game_msg, container, false)
        container.addView(view)
        // id of the first required view found missing
        var missingId = R.id.ivClick
        // ivClick, tvEnterRoom and tvInviteGameTip are only checked for presence; they are not
        // kept in the binding.
        if ((ViewUtils.findChildViewById(R.id.ivClick, view) as ImageView?) != null) {
            missingId = R.id.ivGameIcon
            val ivGameIcon = ViewUtils.findChildViewById(R.id.ivGameIcon, view) as ImageView?
            if (ivGameIcon != null) {
                missingId = R.id.tvEnterRoom
                if ((ViewUtils.findChildViewById(R.id.tvEnterRoom, view) as TextView?) != null) {
                    missingId = R.id.tvInviteGameName
                    val tvInviteGameName = ViewUtils.findChildViewById(R.id.tvInviteGameName, view) as TextView?
                    if (tvInviteGameName != null) {
                        missingId = R.id.tvInviteGameTip
                        if ((ViewUtils.findChildViewById(R.id.tvInviteGameTip, view) as TextView?) != null) {
                            missingId = R.id.vLine
                            val vLine = ViewUtils.findChildViewById(R.id.vLine, view)
                            if (vLine != null) {
                                // 2: layout variant id of the shared binding class
                                inviteVoiceRoomBinding = ChatInviteGameBinding(
                                    view as ConstraintLayout, ivGameIcon, tvInviteGameName, vLine, 2
                                )
                                // Returning here skips the throw below, so reaching that throw
                                // always means one lookup returned null.
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(message: ChatMsgBean, messageInfo: ChatMsgBean?) {
        val chatMessage = message.message
        val msgDirection = chatMessage.imMessage.direct
        // Incoming messages get the start-side bubble, and every other direction gets the end-side
        // one; the background is set before super.bind runs.
        if (msgDirection == MsgDirectionEnum.In) {
            bubbleStyle.background = inviteVoiceRoomBinding.gameIcon.resources.getDrawable(R.drawable.draw_chat_room_message_start)
        } else {
            bubbleStyle.background = inviteVoiceRoomBinding.gameIcon.resources.getDrawable(R.drawable.draw_chat_room_message_end)
        }
        super.bind(message, messageInfo)
        // The cast is unchecked, so a message carrying another attachment type throws
        // ClassCastException here, after super.bind has already run.
        val attachment = chatMessage.imMessage.attachment as InviteGameAttachment
        // The payload may be null, in which case both the icon path and the game name below
        // receive null.
        val payload = attachment.data.value
        // The icon loads as a 60dp by 60dp image with an 8f corner radius.
        ImageViewUtils.loadRoundedImage(
            imageView = inviteVoiceRoomBinding.gameIcon,
            imagePath = payload?.icon,
            cornerRadius = 8f,
            width = DensityUtils.dp(60f),
            height = DensityUtils.dp(60f),
            48,
        )
        // A null game name leaves the TextView showing empty text.
        inviteVoiceRoomBinding.pagerView.text = payload?.gameName
    }
}
