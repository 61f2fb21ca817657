/*
 * Renders the rows of an invited-user list, built like the reward list but with no reward figure.
 * createBinding inflates item_invite_user_details, checks the children the row needs, and wraps
 * the root plus five of them in ConstraintImageFourTextBinding. convert fills that binding from an
 * InviteUserInfoBean: it shades the row by adapter position, draws a 48dp square avatar, formats
 * the id, and writes two texts from the one joinTime. Avatar taps go to the item-child click
 * listener, and LoadMoreModule adds paged loading.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding.ConstraintImageFourTextBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.DateFormatHelper
import com.base.common.utils.getStringById
import com.base.common.utils.loadAvatar
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cheers.samer.R
import views.ViewFinder
import viewholder.BaseViewHolder
import androidx.viewbinding.ViewBinding
import drarotia.InviteUserInfoBean

class InviteUserDetailsAdapter : BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {
    init {
        // Only the avatar id is registered as a child click target, and this happens once, when
        // the adapter is constructed.
        addChildClickViewIds(R.id.imgVoiceRoomInviteUserDetailsAvatar)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.item_invite_user_details, parent, false)
        // Each required child is looked up in turn; the first missing id is reported
        var missingId = R.id.imgVoiceRoomInviteUserDetailsAvatar
        val avatar = ViewFinder.findChildViewById(R.id.imgVoiceRoomInviteUserDetailsAvatar, view) as ImageView?
        if (avatar != null) {
            missingId = R.id.inviteDetailsRowMeta
            // inviteDetailsRowMeta, inviteDetailsRowSplit and inviteDetailsTimeFlow are checked
            // for presence only and are not kept in the binding. Dropping any of them from the
            // layout still makes every row fail to inflate.
            if ((ViewFinder.findChildViewById(R.id.inviteDetailsRowMeta, view) as ConstraintLayout?) != null) {
                missingId = R.id.inviteDetailsRowSplit
                if ((ViewFinder.findChildViewById(R.id.inviteDetailsRowSplit, view) as Guideline?) != null) {
                    missingId = R.id.inviteDetailsTimeFlow
                    if ((ViewFinder.findChildViewById(R.id.inviteDetailsTimeFlow, view) as Flow?) != null) {
                        missingId = R.id.tvVoiceRoomInviteUserDetailsId
                        val idText =
                            ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteUserDetailsId, view) as TextView?
                        if (idText != null) {
                            missingId = R.id.tvVoiceRoomInviteUserDetailsNike
                            val nickText =
                                ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteUserDetailsNike, view) as TextView?
                            if (nickText != null) {
                                missingId = R.id.tvVoiceRoomInviteUserDetailsTime1
                                val firstTimeText =
                                    ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteUserDetailsTime1, view) as TextView?
                                if (firstTimeText != null) {
                                    missingId = R.id.tvVoiceRoomInviteUserDetailsTime2
                                    val secondTimeText =
                                        ViewFinder.findChildViewById(R.id.tvVoiceRoomInviteUserDetailsTime2, view) as TextView?
                                    if (secondTimeText != null) {
                                        // This line is reached only after all eight lookups
                                        // succeed. The root must be a ConstraintLayout, or the
                                        // cast throws ClassCastException.
                                        return ConstraintImageFourTextBinding(
                                            view as ConstraintLayout, avatar, idText, nickText,
                                            firstTimeText, secondTimeText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(holder: ViewBindingHolder, item: Any?) {
        // A non-null item of another type throws ClassCastException here. A null item passes, and
        // the texts below are then built from null values.
        item as InviteUserInfoBean?
        // Alternate row backgrounds
        val bgColor = if (holder.bindingAdapterPosition % 2 == 0) {
            R.color.color_f5f6fa
        } else {
            android.R.color.white
        }
        holder.itemView.setBackgroundColor(holder.itemView.context.getColor(bgColor))
        val binding = holder.binding as ConstraintImageFourTextBinding
        binding.avatar.loadAvatar(item?.avatar, DensityUtils.dp2px(48f), DensityUtils.dp2px(48f))
        binding.text2.text = item?.nickname
        // The user id is placed into the text_id_format string resource through String.format.
        binding.text1.text = getStringById(R.string.text_id_format).format(item?.userId)
        // Both texts share joinTime. A null joinTime clears them.
        if (item?.joinTime != null) {
            binding.text3.text = DateFormatHelper.getInstance().formatFull(item.joinTime?.toLong())
            binding.text4.text = DateFormatHelper.getInstance().formatTime(item.joinTime?.toLong())
        } else {
            binding.text3.text = null
            binding.text4.text = null
        }
    }
}
