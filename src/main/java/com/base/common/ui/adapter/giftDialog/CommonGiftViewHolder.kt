/*
 * Binds the normal gift cell. createBinding looks up the cell's required views one by one and
 * wraps them in an ItemRankBinding. bindData then fills the icon, name, value, week-star line and
 * label from a GiftDisplayVO. The cell's root gets a GiftClickListener built with 1 and shows as
 * activated when its position matches selectedPosition. clearBinding removes that listener and
 * clears the two images from Glide.
 */
package com.base.common.ui.adapter.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemRankBinding
import com.base.common.utils.dpToPx
import com.base.common.utils.loadImage
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomGiftBean
import com.bumptech.glide.Glide
import com.cheers.samer.R
import views.ViewFinder as AppHelper
// The cell's names for the rank binding's views: the whole cell, and the gift name row.
private val ItemRankBinding.itemLayout get() = container
/**
 * Same view as itemLayout, so the bind-time and selection-time activated states land on the one
 * root.
 */
private val ItemRankBinding.selectedLayout get() = container
private val ItemRankBinding.titleText get() = remarkText

class CommonGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseVoiceRoomGiftViewHolder<ItemRankBinding>(parent, viewType) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemRankBinding {
        // Inflated unattached; the base class adds the root under the shared frame.
        val view = inflater.inflate(R.layout.item_sr_common_gift, parent, false)
        val layout = view as ConstraintLayout
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = R.id.imgCommonGiftLabel
        // id is moved ahead before each lookup, so when one returns null the error names the first
        // missing view; e.g. a layout lacking ivItemCommonGiftGold fails with that resource name.
        val labelImage = AppHelper.findChildViewById(R.id.imgCommonGiftLabel, view) as ImageView?
        if (labelImage != null) {
            id = R.id.ivItemCommonGiftGold
            // This view must exist, but it is not kept in the binding.
            if ((AppHelper.findChildViewById(R.id.ivItemCommonGiftGold, view) as ImageView?) != null) {
                id = R.id.ivItemCommonGiftIcon
                val iconImage = AppHelper.findChildViewById(R.id.ivItemCommonGiftIcon, view) as ImageView?
                if (iconImage != null) {
                    id = R.id.tvCommonGiftWeekName
                    val weekNameText =
                        AppHelper.findChildViewById(R.id.tvCommonGiftWeekName, view) as MarqueeTextView?
                    if (weekNameText != null) {
                        id = R.id.tvItemCommonGiftGold
                        val goldText = AppHelper.findChildViewById(R.id.tvItemCommonGiftGold, view) as TextView?
                        if (goldText != null) {
                            id = R.id.tvItemCommonGiftName
                            val nameText =
                                AppHelper.findChildViewById(R.id.tvItemCommonGiftName, view) as MarqueeTextView?
                            if (nameText != null) {
                                // The ConstraintLayout root fills two slots of the binding.
                                return ItemRankBinding(
                                    labelImage,
                                    iconImage,
                                    goldText,
                                    layout,
                                    layout,
                                    weekNameText,
                                    nameText
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the listener, which holds the previously bound gift, before the base class resets
     * pendingAction.
     */
    override fun clearBinding() {
        super.clearBinding()

        binding.itemLayout.setOnClickListener(null)
        try {
            // Any exception from these Glide calls is caught and ignored, so clearing runs to the
            // end.
            Glide.with(binding.badgeImage.context).clear(binding.badgeImage)
            Glide.with(binding.labelImage.context).clear(binding.labelImage)
        } catch (e: Exception) {
        }

    }

    /**
     * A null vo still binds: the texts become null, the week-star line and the label hide, and the
     * icon load gets a null url.
     */
    override fun bindData(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        // 66 dp square, with the circular default image as placeholder.
        binding.badgeImage.loadImage(
            vo?.giftIcon?.resolveUrl(),
            66f.dpToPx(),
            66f.dpToPx(),
            placeholder = R.mipmap.ic_default_circular
        )
        binding.titleText.text = vo?.giftName
        binding.scoreText.text = vo?.giftValue

        // 处理周星文本
        if (vo?.isWeekStartWithUsername == true) {
            // The username wins, because this flag is checked before hasWeekStartText.
            binding.nameText.setVisibleOrGone(true)
            binding.nameText.text = vo.weekStartUsername
        } else if (vo?.hasWeekStartText == true) {
            binding.nameText.setVisibleOrGone(true)
            binding.nameText.text = vo.weekStartText
        } else {
            // 无周星文本：不显示
            binding.nameText.setVisibleOrGone(false)
        }

        // Set on every bind so a recycled holder does not keep another position's state; e.g. with
        // selectedPosition 2, only the cell at position 2 is activated.
        binding.itemLayout.isActivated = layoutPosition == selectedPosition

        binding.labelImage.apply {
            when {
                // Shown only for a non-null, non-empty label icon, loaded at 21 by 16 dp with
                // placeholder 0; otherwise it is hidden.
                vo != null && vo.giftLabelIcon?.isNotEmpty() == true -> {
                    visibility = View.VISIBLE
                    loadImageWithPlaceholder(
                        vo.giftLabelIcon,
                        21f.dpToPx(),
                        16f.dpToPx(),
                        0,
                    )
                }

                else -> visibility = View.GONE
            }
        }

        // A new listener on each bind carries the current gift; this cell passes 1 where the
        // custom cell passes 2.
        binding.itemLayout.setOnClickListener(GiftClickListener(1, this, vo))
    }

    /**
     * When selected is true the activated state is cleared; when false the cell is activated only
     * if its layoutPosition equals selectedPosition.
     */
    override fun updateSelected(selected: Boolean) {
        if (selected) {
            binding.selectedLayout.isActivated = false
        } else {
            binding.selectedLayout.isActivated = layoutPosition == selectedPosition
        }
    }
}

/** The normal gift cell, the adapter's default for a type with no entry of its own. */
typealias DefaultGiftViewHolder = CommonGiftViewHolder
