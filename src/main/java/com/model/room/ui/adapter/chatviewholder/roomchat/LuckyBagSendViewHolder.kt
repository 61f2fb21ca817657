/*
 * Shows a room chat row saying a user sent a lucky bag. createBinding inflates the row and
 * collects its four required views, throwing on the first absent one. bindData loads the avatar,
 * builds span text where a marker becomes the avatar image and the nickname is tinted, starts an
 * SVGA effect and mirrors the background for right-to-left layouts. release clears the effect and
 * avatar.
 */
package com.model.room.ui.adapter.chatviewholder.roomchat

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.data.LuckyBagMessage
import app.ui.binding.EffectCardBinding as ItemRoomLuckyBagSendBinding
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ScreenUtils
import com.base.common.utils.ImageViewUtils.clearImage
import com.base.common.utils.clearSvga
import com.base.common.utils.getStringById
import com.base.common.utils.loadAvatar
import com.base.common.utils.playSvga
import com.base.common.utils.resolveUrl
import com.base.common.widget.ExpandableTextView
import com.base.common.widget.MySvgaImageView
import com.cheers.samer.R
import com.model.room.ui.adapter.chatviewholder.roomchat.base.BaseRoomChatViewHolder
import com.model.room.utils.RoomColorUtils
import span.AvatarSpan
import views.ViewFinder as ViewLookup
class LuckyBagSendViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomChatViewHolder<ItemRoomLuckyBagSendBinding, LuckyBagMessage.Data>(
        parent,
        viewType
    ) {

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ItemRoomLuckyBagSendBinding {
        val view = inflater.inflate(R.layout.item_room_lucky_bag_send, parent, false)
        // Holds the ID being looked up, so the exception below names the first view that could not
        // be found.
        var missingId = R.id.ivAvatar
        val ivAvatar = ViewLookup.findChildViewById(R.id.ivAvatar, view) as ImageView?
        if (ivAvatar != null) {
            missingId = R.id.ivBg1
            val ivBg1 = ViewLookup.findChildViewById(R.id.ivBg1, view) as ImageView?
            if (ivBg1 != null) {
                missingId = R.id.svgaLuckyBag
                val svgaLuckyBag = ViewLookup.findChildViewById(R.id.svgaLuckyBag, view) as MySvgaImageView?
                if (svgaLuckyBag != null) {
                    missingId = R.id.tvDesc
                    val tvDesc = ViewLookup.findChildViewById(R.id.tvDesc, view) as ExpandableTextView?
                    if (tvDesc != null) {
                        // Reached only when all four lookups succeeded; the root view is cast to
                        // ConstraintLayout.
                        return ItemRoomLuckyBagSendBinding(
                            view as ConstraintLayout,
                            ivAvatar,
                            ivBg1,
                            svgaLuckyBag,
                            tvDesc
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Created once per holder and reused on every bind, sized to 20 dp like the loaded avatar.
     */
    private val avatarSpan = AvatarSpan(ScreenUtils.dp2px(20f))

    override fun bindData(bean: LuckyBagMessage.Data?) {
        mBinding.ivAvatar.loadAvatar(bean?.avatar.resolveUrl(), DensityUtils2.dp2px(20f), DensityUtils2.dp2px(20f))
        val nickname: String = bean?.nickname ?: ""
        // The nickname follows a literal [avatar] marker and one space, so with an empty nickname
        // the text still carries the marker.
        val content = String.format(getStringById(R.string.text_send_lucky_bag), "[avatar] $nickname")

        val builder = SpannableStringBuilder(content)

        val imageIndex = content.indexOf("[avatar]")
        // Puts the avatar span over the marker's characters; for example, if content begins
        // "[avatar] Ann", the span covers indexes 0 to 8.
        builder.setSpan(avatarSpan,imageIndex,imageIndex+"[avatar]".length,Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        val highlight = nickname

        if (highlight.isNotBlank()) {
            // The nickname is coloured where it follows the avatar marker and its space.
            val start = imageIndex + "[avatar] ".length
            // In the same example, start is 9 and end is 12, which covers "Ann"; a blank nickname
            // gets no colour span.
            val end = start + highlight.length

            builder.setSpan(
                ForegroundColorSpan(RoomColorUtils.getColor(R.color.color_fdcb0a, App.instance)),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        mBinding.tvDesc.text = builder
        // 播放特效
        mBinding.svgaLuckyBag.playSvga("room_lucky_bag.svga")
        val isRtl = mBinding.ivBg1.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // Flips the background horizontally when the layout direction is right-to-left, and leaves
        // it unflipped otherwise.
        mBinding.ivBg1.scaleX = if (isRtl) -1F else 1F
    }

    override fun release() {
        // The base release drops the user click listener.
        super.release()
        // Each clear sits in its own try, so an exception from the effect still lets the avatar be
        // cleared.
        try {
            mBinding.svgaLuckyBag.clearSvga()
        } catch (e: Exception) {
        }
        try {
            mBinding.ivAvatar.clearImage()
        } catch (e: Exception) {
        }
    }

}
