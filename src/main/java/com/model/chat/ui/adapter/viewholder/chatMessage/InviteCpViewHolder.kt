/*
 * Shows a chat message for a couple invitation as a pair of avatars. initView inflates
 * item_chat_invite_cp into the shared message container. It checks that six child views exist,
 * then wraps the root and the two avatar image views in a GiftDialogBinding. bind reads the
 * message's InviteCpAttachment and loads both avatars through that binding, so initView must run
 * before bind. resetBackground clears the body background after the base class has handled it.
 */
package com.model.chat.ui.adapter.viewholder.chatMessage

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.widget.GradientTextView
import com.cheers.samer.R
import com.model.chat.response.ChatMsgBean
import com.model.chat.ui.attachments.InviteCpAttachment
import valretec.ChatMessageBinding
import valretec.GiftDialogBinding
import views.ViewFinder as ViewLookup
class InviteCpViewHolder(parent: ChatMessageBinding, viewType: Int) :
    BaseChatViewHolder(parent, viewType) {
    /**
     * Assigned only in initView, and only once every required child view is found. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mItemChatInviteCpBinding: GiftDialogBinding

    override fun initView() {
        val context = itemView.context
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the view is added by hand on the next line. If
        // messageContainer is null, the ?. call skips the add but the lookups below still run on
        // root.
        val root = inflater.inflate(R.layout.item_chat_invite_cp, binding.messageContainer, false)
        binding.messageContainer?.addView(root)
        // Resolve the required child views; the id of the first missing one is reported
        var missingId = R.id.ivAvatarBg
        if ((ViewLookup.findChildViewById(R.id.ivAvatarBg, root) as ImageView?) != null) {
            missingId = R.id.ivAvatarBlue
            val ivAvatarBlue = ViewLookup.findChildViewById(R.id.ivAvatarBlue, root) as ImageView?
            if (ivAvatarBlue != null) {
                missingId = R.id.ivAvatarRed
                val ivAvatarRed = ViewLookup.findChildViewById(R.id.ivAvatarRed, root) as ImageView?
                if (ivAvatarRed != null) {
                    missingId = R.id.ivBg
                    if ((ViewLookup.findChildViewById(R.id.ivBg, root) as ImageView?) != null) {
                        missingId = R.id.tvCpTips
                        if ((ViewLookup.findChildViewById(R.id.tvCpTips, root) as TextView?) != null) {
                            missingId = R.id.tvMessageTitle
                            if ((ViewLookup.findChildViewById(R.id.tvMessageTitle, root) as GradientTextView?) != null) {
                                // Only the two avatar views are kept. ivAvatarBg, ivBg, tvCpTips
                                // and tvMessageTitle are only checked for presence. The cast
                                // throws ClassCastException if the layout root is not a
                                // ConstraintLayout.
                                mItemChatInviteCpBinding = GiftDialogBinding(
                                    root as ConstraintLayout,
                                    ivAvatarBlue,
                                    ivAvatarRed,
                                    1
                                )
                                return
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName turns the
        // numeric id into its full resource name for the message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(message: ChatMsgBean, prevMsg: ChatMsgBean?) {
        super.bind(message, prevMsg)
        // The cast throws ClassCastException for any other attachment type. When data.value is
        // null, the avatar fields below pass null to loadImage.
        val attachment = message.message.imMessage.attachment as InviteCpAttachment
        val cpInfo = attachment.data.value

        // Both avatars share one 37 dp square size, converted to pixels once.
        val avatarSize = DensityUtils2.dp(37f)
        // primaryView is the view passed first to the binding constructor (ivAvatarBlue), and it
        // receives cpInfo.avatar.
        ImageViewUtils.loadImage(
            mItemChatInviteCpBinding.primaryView as ImageView,
            cpInfo?.avatar,
            avatarSize,
            avatarSize
        )
        // The red avatar is loaded into secondaryView.
        ImageViewUtils.loadImage(
            mItemChatInviteCpBinding.secondaryView as ImageView,
            cpInfo?.cpAvatar,
            avatarSize,
            avatarSize
        )
    }

    override fun resetBackground(message: ChatMsgBean) {
        super.resetBackground(message)
        // Resource id 0 removes the background. Because this runs after super, whatever the base
        // call set is cleared.
        binding.bodyLayout?.setBackgroundResource(0)
    }
}
