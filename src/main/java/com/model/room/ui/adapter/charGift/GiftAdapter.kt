/*
 * Binds room gift entries into rows of the item_gift layout. createBinding inflates a row and
 * looks up its child views, throwing if any is absent. convert casts each item to a gift display
 * bean and fills the icon, name, value, week-star name and corner label. A null item leaves the
 * text fields null and hides the week name and the label.
 */
package com.model.room.ui.adapter.charGift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBinding as Binding
import app.ui.binding.AvatarItemBinding as ItemGiftBinding
import views.ViewFinder as ViewLookup
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R
import holders.BaseItemHolder

/**
 * 房间内礼物列表
 */
class GiftAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    val selectedPosition = -1

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.item_gift, parent, false)
        val layout = view as ConstraintLayout
        // 依次查找子View，缺失时报告对应的ID
        var missingId = R.id.imgCommonGiftLabel
        val labelIcon = ViewLookup.findView(R.id.imgCommonGiftLabel, view) as ImageView?
        if (labelIcon != null) {
            missingId = R.id.ivCharItemGiftGold
            // ivCharItemGiftGold is only checked for presence; it is not passed into the binding.
            if ((ViewLookup.findView(R.id.ivCharItemGiftGold, view) as ImageView?) != null) {
                missingId = R.id.ivCharItemGiftIcon
                val giftIcon = ViewLookup.findView(R.id.ivCharItemGiftIcon, view) as ImageView?
                if (giftIcon != null) {
                    missingId = R.id.tvCharItemGiftGold
                    val goldText = ViewLookup.findView(R.id.tvCharItemGiftGold, view) as TextView?
                    if (goldText != null) {
                        missingId = R.id.tvCharItemGiftName
                        val nameText = ViewLookup.findView(R.id.tvCharItemGiftName, view) as MarqueeTextView?
                        if (nameText != null) {
                            missingId = R.id.tvCommonGiftWeekName
                            val weekNameText = ViewLookup.findView(R.id.tvCommonGiftWeekName, view) as MarqueeTextView?
                            if (weekNameText != null) {
                                return ItemGiftBinding(labelIcon, giftIcon, goldText, layout, layout, nameText, weekNameText)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun convert(holder: ViewBindingHolder, item: Any?) {
        val binding = holder.binding as ItemGiftBinding
        // Items are typed Any?, so a non-null item of another type throws ClassCastException here,
        // while a null item flows on as null fields.
        val itme = item as RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?
        ImageLoader.loadImageWithPlaceholder(
            binding.avatarImage,
            itme?.giftIcon?.resolveUrl(),
            width = DensityUtils.dpToPx(47f),
            height = DensityUtils.dpToPx(47f),
            drawable = 0
        )
        binding.titleMarquee.text = itme?.giftName
        binding.timeText.text = itme?.giftValue
        binding.labelIcon.visibility = if (itme?.isWeekStart == true) View.VISIBLE else View.GONE

        binding.weekName.apply {
            // The username wins over the plain week text when both flags are true. The == true
            // check also lets itme be used as non-null inside the branch.
            if (itme?.hasWeekStartUsername == true) {
                ViewUtils.setVisibleOrGone(binding.weekName, true)
                text = itme.weekStartUsername
            } else if (itme?.hasWeekStartText == true) {
                ViewUtils.setVisibleOrGone(binding.weekName, true)
                text = itme.weekStartText
            } else {
                ViewUtils.setVisibleOrGone(binding.weekName, false)
            }
        }

        binding.root.isActivated = holder.layoutPosition == selectedPosition
        // This block always sets labelIcon's visibility after the isWeekStart line above, so the
        // final state depends only on giftLabelIcon. The elvis branch runs only when giftLabelIcon
        // is null, because the let body returns Unit.
        itme?.giftLabelIcon?.let {
            if (it.isNotEmpty()) {
                ImageLoader.loadImageWithPlaceholder(binding.labelIcon, it, 0, 0, 0)
                binding.labelIcon.visibility = View.VISIBLE
            } else {
                binding.labelIcon.visibility = View.GONE
            }
        } ?: let {
            binding.labelIcon.visibility = View.GONE
        }
    }
}
