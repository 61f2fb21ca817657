/*
 * Renders an identity-card message in one of two layouts. Own messages, where isSelf is true, use
 * the full id-card layout; all other messages use the room card layout. Each layout sits behind a
 * lazy property, which inflates it into the message container on first access. initView is empty,
 * so nothing is inflated until bind reads one of the properties. resetBackground clears the body
 * background after the base reset.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import views.ViewFinder as ViewUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.SendIdCardAttachment
import valretec.ImageOverlayBinding as ChatIdCardRoomBinding
import valretec.ChatMessageBinding
import valretec.FrameImageBinding

class ChatSendIdCardMsgViewHolder(
    parent: ChatMessageBinding,
    viewType: Int,
) : BaseChatViewHolder(parent, viewType) {

    /**
     * On first access this inflates and appends the card layout, and later accesses return the
     * same binding; only the non-self branch of bind reads it.
     */
    private val roomBinding: ChatIdCardRoomBinding by lazy {
        val inflater = LayoutInflater.from(binding.root.context)
        val container = binding.messageContainer!!
        val view = inflater.inflate(R.layout.item_chat_send_id_card, container, false)
        container.addView(view)
        // id of the first required view found missing
        var missingId = R.id.bgIdCard
        val bgIdCard: View? = ViewUtils.findChildViewById(R.id.bgIdCard, view)
        if (bgIdCard != null) {
            missingId = R.id.cardTips
            // cardTips, ivIdCard and tvTitle are only checked for presence; they are not passed to
            // the binding.
            if ((ViewUtils.findChildViewById(R.id.cardTips, view) as TextView?) != null) {
                missingId = R.id.idCardBg
                val idCardBg: View? = ViewUtils.findChildViewById(R.id.idCardBg, view)
                if (idCardBg != null) {
                    missingId = R.id.imgIdCard
                    val imgIdCard = ViewUtils.findChildViewById(R.id.imgIdCard, view) as ImageView?
                    if (imgIdCard != null) {
                        missingId = R.id.ivIdCard
                        if ((ViewUtils.findChildViewById(R.id.ivIdCard, view) as ImageView?) != null) {
                            missingId = R.id.tvTitle
                            if ((ViewUtils.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                                // return@lazy makes this binding the lazy value and skips the
                                // throw below.
                                return@lazy ChatIdCardRoomBinding(view as ConstraintLayout, bgIdCard, idCardBg, imgIdCard)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Read only when isSelf is true; it follows the same inflate-and-append pattern, with a single
     * required view.
     */
    private val fullBinding: FrameImageBinding by lazy {
        val inflater = LayoutInflater.from(binding.root.context)
        val container = binding.messageContainer!!
        val view = inflater.inflate(R.layout.item_chat_full_id_card, container, false)
        container.addView(view)
        val imgIdCard = ViewUtils.findChildViewById(R.id.imgIdCard, view) as ImageView?
        if (imgIdCard == null) {
            val resourceName = view.resources.getResourceName(R.id.imgIdCard)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // As the last expression of the lambda, this binding becomes the lazy value.
        FrameImageBinding(view as FrameLayout, imgIdCard)
    }

    /**
     * Left empty because both layouts are built on demand from bind.
     */
    override fun initView() {

    }

    override fun bind(message: ChatMsgBean, messageInfo: ChatMsgBean?) {
        super.bind(message, messageInfo)
        // A message with a different attachment type fails this cast with ClassCastException,
        // after super.bind has run.
        val attachment = message.message.imMessage.attachment as SendIdCardAttachment
        val cardInfo = attachment.data.value
        // Own cards load at 96dp by 24dp into the full layout, and others load at 65dp by 16dp
        // into the room layout; a null cardInfo passes a null resource.
        if (isSelf) {
            ImageViewUtils.loadImageWithPlaceholder(
                fullBinding.imageView,
                urlOrDrawable = cardInfo?.resource,
                width = DensityUtils.dp(96f),
                height = DensityUtils.dp(24f),
                0,
            )
        } else {
            ImageViewUtils.loadImageWithPlaceholder(
                roomBinding.imageView,
                urlOrDrawable = cardInfo?.resource,
                width = DensityUtils.dp(65f),
                height = DensityUtils.dp(16f),
                0,
            )
        }
    }

    override fun resetBackground(message: ChatMsgBean) {
        super.resetBackground(message)
        // Background resource 0 removes the body background that the base reset may have set; the
        // safe call skips this when bodyLayout is null.
        binding.bodyLayout?.setBackgroundResource(0)
    }

}
