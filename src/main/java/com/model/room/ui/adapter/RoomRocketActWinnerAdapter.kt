/*
 * Shows the ranked winner rows of the rocket activity. Each row has a rank number, an avatar, a
 * reward icon, an optional gold amount and a reward name in gradient colour. createBinding looks
 * up seven child views in a fixed order and builds a RoomMsgBinding only if all of them exist.
 * convert fills that binding from a nullable level-upgrade bean and takes the rank from the
 * holder's layout position.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.dpToPx
import com.base.common.utils.gone
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.setGradientText
import com.base.common.widget.GradientMarqueeTextView
import com.cheers.samer.R
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.widgets.BaseRoomMsgAvatar
import app.ui.binding.RoomMsgBinding

class RoomRocketActWinnerAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        val itemView =
            layoutInflater.inflate(R.layout.item_room_rocket_act_winner, parent, false)
        // missingId is set to each ID just before that view is looked up, so after the first null
        // lookup it still holds that view's ID. For example, if ivRewardGold is absent, the
        // exception names ivRewardGold.
        var missingId = R.id.clAwards
        if (ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.clAwards) != null) {
            missingId = R.id.imgVoiceRoomItemActReward
            val rewardIcon =
                ViewBindings.findChildViewById<ImageView>(itemView, R.id.imgVoiceRoomItemActReward)
            if (rewardIcon != null) {
                missingId = R.id.imgVoiceRoomItemActRewardAvatar
                val avatar = ViewBindings.findChildViewById<BaseRoomMsgAvatar>(
                    itemView,
                    R.id.imgVoiceRoomItemActRewardAvatar
                )
                if (avatar != null) {
                    missingId = R.id.ivRewardGold
                    val goldImage = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivRewardGold)
                    if (goldImage != null) {
                        missingId = R.id.llAwards
                        val awardsLayout =
                            ViewBindings.findChildViewById<LinearLayout>(itemView, R.id.llAwards)
                        if (awardsLayout != null) {
                            missingId = R.id.tvVoiceRoomItemActRewardGold
                            val goldText = ViewBindings.findChildViewById<TextView>(
                                itemView,
                                R.id.tvVoiceRoomItemActRewardGold
                            )
                            if (goldText != null) {
                                missingId = R.id.tvVoiceRoomItemActRewardName
                                val nameText = ViewBindings.findChildViewById<GradientMarqueeTextView>(
                                    itemView,
                                    R.id.tvVoiceRoomItemActRewardName
                                )
                                if (nameText != null) {
                                    missingId = R.id.tvVoiceRoomItemActRewardNumber
                                    val numberText = ViewBindings.findChildViewById<TextView>(
                                        itemView,
                                        R.id.tvVoiceRoomItemActRewardNumber
                                    )
                                    if (numberText != null) {
                                        // This is reached only when all seven lookups succeed. The
                                        // cast requires the layout's root to be a
                                        // ConstraintLayout, or it throws.
                                        return RoomMsgBinding(
                                            itemView as ConstraintLayout,
                                            rewardIcon,
                                            avatar,
                                            goldImage,
                                            awardsLayout,
                                            goldText,
                                            nameText,
                                            numberText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached after the first failed lookup, and the message names the resource held
        // in missingId.
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        // The nullable cast accepts a null item, and every bean field then reads as null. A
        // non-null item of another type throws.
        val bean = item as RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeBean?
        (helper.binding as RoomMsgBinding).apply {
            // The rank is one-based, so the row at layout position 0 shows "1".
            timeText.text = (helper.layoutPosition + 1).toString()
            // The avatar always gets an empty region. When bean is null, every other field is
            // passed as null.
            avatar.setAvatar(
                BaseRoomMsgAvatar.AvatarInfo(
                    avatarUrl = bean?.avatar,
                    nick = bean?.nickname,
                    headCustomized = bean?.headCustomized,
                    region = "",
                    frameUrl = bean?.head,
                    frameType = bean?.headResourceType,
                )
            )
            // The gold amount is only shown for GOLD rewards that have an icon
            val iconUrl = bean?.iconUrl.orEmpty()
            // An empty or null icon URL skips the image load entirely and falls to the hiding
            // branch below, whatever the rewardType is.
            if (iconUrl.isNotEmpty()) {
                goldIcon.loadImageWithPlaceholder(
                    iconUrl,
                    34f.dpToPx(),
                    34f.dpToPx(),
                    0
                )
                // The match is an exact, case-sensitive comparison with "GOLD". Since the string
                // is non-null, this branch also means bean is non-null.
                if (bean?.rewardType == "GOLD") {
                    // Every branch sets all three views, because recycled holders would otherwise
                    // keep the visibility of the row they showed before.
                    senderName.gone(false)
                    msgContainer.gone(false)
                    badgeImage.gone(false)
                    senderName.text = bean?.goldNum.toString()
                } else {
                    senderName.gone(true)
                    msgContainer.gone(true)
                    badgeImage.gone(true)
                }
            } else {
                senderName.gone(true)
                msgContainer.gone(true)
                badgeImage.gone(true)
            }
            // The name and its gradient are set on every bind, so reused rows do not keep an
            // earlier winner's name.
            rewardName.apply {
                text = bean?.rewardName
                setGradientText(bean?.nameColor,R.color.color_white)
            }
        }
    }

}
