/*
 * Renders the rows of an invite-reward list. createBinding inflates item_invite_reward_details,
 * checks that every child view the row depends on is present, and wraps them in
 * InviteRewardDetailsBinding. convert then fills that binding from an InviteRewardInfoBean: it
 * shades the row by adapter position, loads a 48dp square avatar, formats the user id, and derives
 * two time texts from the single rewardTime value. The avatar is registered as a child click
 * target, so taps on it reach the adapter's item-child click listener. LoadMoreModule gives the
 * list paged loading.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.RoomTextBinding as InviteRewardDetailsBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.getStringById
import com.base.common.utils.loadAvatar
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cheers.samer.R
import com.base.common.utils.DateFormatHelper
import views.ViewFinder
import viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import drarotia.InviteRewardInfoBean

class InviteRewardDetailsAdapter : BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {
    init {
        // The avatar id is registered once, at construction, before any holder exists.
        addChildClickViewIds(R.id.imgVoiceRoomInviteRewardDetailsAvatar)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.item_invite_reward_details, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.clRewardNum
        // clRewardNum, the bound image, inviteDetailsRowMeta, inviteDetailsRowSplit and
        // inviteDetailsTimeFlow are only checked for presence and are not passed into the binding.
        // Removing any of them from the layout still makes every row fail to inflate.
        if ((ViewFinder.findChildViewById(R.id.clRewardNum, view) as LinearLayout?) != null) {
            missingId = R.id.imgVoiceRoomInviteRewardDetailsAvatar
            val avatar = ViewFinder.findChildViewById(R.id.imgVoiceRoomInviteRewardDetailsAvatar, view) as ImageView?
            if (avatar != null) {
                missingId = R.id.imgVoiceRoomInviteRewardDetailsBound
                if ((ViewFinder.findChildViewById(R.id.imgVoiceRoomInviteRewardDetailsBound, view) as ImageView?) != null) {
                    missingId = R.id.inviteDetailsRowMeta
                    if ((ViewFinder.findChildViewById(R.id.inviteDetailsRowMeta, view) as ConstraintLayout?) != null) {
                        missingId = R.id.inviteDetailsRowSplit
                        if ((ViewFinder.findChildViewById(R.id.inviteDetailsRowSplit, view) as Guideline?) != null) {
                            missingId = R.id.inviteDetailsTimeFlow
                            if ((ViewFinder.findChildViewById(R.id.inviteDetailsTimeFlow, view) as Flow?) != null) {
                                missingId = R.id.tvVoiceRoomInviteRewardDetailsBound
                                val boundText =
                                    ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteRewardDetailsBound, view) as TextView?
                                if (boundText != null) {
                                    missingId = R.id.tvVoiceRoomInviteRewardDetailsId
                                    val idText =
                                        ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteRewardDetailsId, view) as TextView?
                                    if (idText != null) {
                                        missingId = R.id.tvVoiceRoomInviteRewardDetailsNike
                                        val nickText =
                                            ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteRewardDetailsNike, view) as TextView?
                                        if (nickText != null) {
                                            missingId = R.id.tvVoiceRoomInviteRewardDetailsTime1
                                            val firstTimeText =
                                                ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteRewardDetailsTime1, view) as TextView?
                                            if (firstTimeText != null) {
                                                missingId = R.id.tvVoiceRoomInviteRewardDetailsTime2
                                                val secondTimeText =
                                                    ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteRewardDetailsTime2, view) as TextView?
                                                if (secondTimeText != null) {
                                                    // This line is reached only when all eleven lookups
                                                    // succeed. The root is cast to ConstraintLayout, so
                                                    // a layout with a different root type throws
                                                    // ClassCastException here.
                                                    return InviteRewardDetailsBinding(
                                                        view as ConstraintLayout, avatar, boundText,
                                                        idText, nickText, firstTimeText, secondTimeText
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the failure
        // message shows which view is missing instead of a raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(holder: ViewBindingHolder, item: Any?) {
        // This is a cast with a smart-cast effect. A non-null item of another type throws
        // ClassCastException, while null passes and every field below is then read as null.
        item as InviteRewardInfoBean?
        // Alternate row backgrounds
        val bgColor = if (holder.bindingAdapterPosition % 2 == 0) {
            R.color.color_f5f6fa
        } else {
            android.R.color.white
        }
        holder.itemView.setBackgroundColor(holder.itemView.context.getColor(bgColor))
        val binding = holder.binding as InviteRewardDetailsBinding
        // The same 48dp value, converted to pixels for the device density, is passed for both
        // dimensions.
        binding.avatar.loadAvatar(item?.avatar, DensityUtils.dp2px(48f), DensityUtils.dp2px(48f))
        binding.textThree.text = item?.nickname
        // The user id is inserted into the text_id_format string resource through String.format.
        binding.textTwo.text = getStringById(R.string.text_id_format).format(item?.userId)
        binding.textOne.text = item?.bound
        // Both time texts come from the same rewardTime, through formatFull and formatTime. When
        // rewardTime is null both texts are cleared.
        if (item?.rewardTime != null) {
            binding.textFour.text = DateFormatHelper.getInstance().formatFull(item.rewardTime?.toLong())
            binding.textFive.text = DateFormatHelper.getInstance().formatTime(item.rewardTime?.toLong())
        } else {
            binding.textFour.text = null
            binding.textFive.text = null
        }
    }
}
