/*
 * Binds the custom gift cell, which adds an SVGA board to the normal cell's views. createBinding
 * collects the required views into an ItemGiftBinding. bindData fills the icon, name, value,
 * week-star line and label, then picks the board by position. The cell's root carries a
 * GiftClickListener built with 2. Its activated state tracks selectedPosition, both on bind and in
 * updateSelected.
 */
package com.base.common.ui.adapter.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ItemGiftBinding
import com.base.common.utils.ImageViewUtils.clearImage
import com.base.common.utils.dpToPx
import com.base.common.utils.loadImage
import com.base.common.utils.loadPlaceholder
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R
import views.ViewFinder as AppHelper
class CustomGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseVoiceRoomGiftViewHolder<ItemGiftBinding>(parent, viewType) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemGiftBinding {
        // Inflated unattached; the base class adds the root under the shared frame.
        val view = inflater.inflate(R.layout.item_sr_custom_gift, parent, false)
        val layout = view as ConstraintLayout
        // 逐个查找必需的子视图，缺失时抛出异常
        var id = R.id.imgCommonGiftLabel
        // id always holds the view being looked up, so the exception names the first one missing;
        // e.g. a layout with no svgaBoard fails with that resource name.
        val labelImage = AppHelper.findChildViewById(R.id.imgCommonGiftLabel, view) as ImageView?
        if (labelImage != null) {
            id = R.id.ivItemCommonGiftGold
            // Only checked for presence; it is not passed to the binding.
            if ((AppHelper.findChildViewById(R.id.ivItemCommonGiftGold, view) as ImageView?) != null) {
                id = R.id.ivItemCommonGiftIcon
                val iconImage = AppHelper.findChildViewById(R.id.ivItemCommonGiftIcon, view) as ImageView?
                if (iconImage != null) {
                    id = R.id.svgaBoard
                    val svgaBoard = AppHelper.findChildViewById(R.id.svgaBoard, view) as MySvgaImageView?
                    if (svgaBoard != null) {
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
                                    // The root is passed twice, once for each layout slot of the
                                    // binding.
                                    return ItemGiftBinding(
                                        layout,
                                        layout,
                                        labelImage,
                                        iconImage,
                                        svgaBoard,
                                        weekNameText,
                                        goldText,
                                        nameText
                                    )
                                }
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
     * Board animations for the first three positions: index 0 gets frame1, 1 gets frame2 and 2
     * gets frame3.
     */
    private val svgaFileNames = listOf(
        "room_top_frame1.svga",
        "room_top_frame2.svga",
        "room_top_frame3.svga"
    )

    /**
     * A null vo still binds: the texts become null, the week-star line and the label hide, and the
     * board is still chosen by position.
     */
    override fun bindData(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        binding.badgeImage.loadImage(
            vo?.giftIcon?.resolveUrl(),
            66f.dpToPx(),
            66f.dpToPx(),
            placeholder = R.mipmap.ic_default_circular
        )
        binding.descText.text = vo?.giftName
        binding.goldText.text = vo?.giftValue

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

        // Reset on each bind so a recycled holder matches the current selection.
        binding.container.isActivated = layoutPosition == selectedPosition

        binding.labelImage.apply {
            when {
                // 16 by 16 dp with the circular default as placeholder; hidden when the icon is
                // null or empty.
                vo != null && vo.giftLabelIcon?.isNotEmpty() == true -> {
                    visibility = View.VISIBLE
                    loadImage(
                        vo.giftLabelIcon,
                        16f.dpToPx(),
                        16f.dpToPx(),
                        placeholder = R.mipmap.ic_default_circular
                    )
                }

                else -> visibility = View.GONE
            }
        }

        // A new listener on each bind carries the current gift; this cell passes 2 where the
        // common cell passes 1.
        binding.container.setOnClickListener(GiftClickListener(2, this, vo))

        // getOrNull picks the board by position: layoutPosition 1 loads room_top_frame2.svga,
        // while 3, any later position, or -1 falls through to the static board.
        svgaFileNames.getOrNull(layoutPosition)?.let {
            binding.effectView.apply {
                // Removes any static board left by an earlier bind of this holder before the asset
                // loads.
                clearImage(this)
                loadSvgaAsset(it)
            }
        } ?: run {
            binding.effectView.apply {
                // Clears the SVGA asset first, then shows ic_room_custom_gift_board4 as a static
                // image.
                loadSvgaAsset(null)
                loadPlaceholder(R.mipmap.ic_room_custom_gift_board4)
            }
        }

    }

    /**
     * Selecting always activates the cell; deselecting keeps it activated only if it is still at
     * selectedPosition.
     */
    override fun updateSelected(selected: Boolean) {
        if (selected) {
            binding.container.isActivated = true
        } else {
            binding.container.isActivated = layoutPosition == selectedPosition
        }
    }
}
