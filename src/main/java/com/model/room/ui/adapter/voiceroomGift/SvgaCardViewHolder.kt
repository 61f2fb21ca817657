/*
 * Shows one custom gift cell with a decorative SVGA board. createBinding inflates the custom gift
 * layout and checks that its required child views exist. bind fills the icon, name and value, an
 * optional week or customized name, the label icon and the board animation. The base class calls
 * createBinding once, on the first read of binding, and the adapter copies selectedPosition in
 * before bind and calls updateSelection after it.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.SvgaCardBinding
import com.base.common.ui.adapter.giftDialog.GiftItemClickListener
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageLoader
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.loadSvga
import com.base.common.utils.resolveUrl
import com.base.common.utils.setSvgaUrl
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class SvgaCardViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomGiftViewHolder<SvgaCardBinding>(parent, viewType) {
    companion object {
        const val viewType = 0
    }

    /**
     * These are the board animations by layout position: positions 0, 1 and 2 each get their own
     * file, and bind uses a static board image for every other position.
     */
    private val svgaFiles = listOf("room_top_frame1.svga", "room_top_frame2.svga", "room_top_frame3.svga")

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SvgaCardBinding {
        val view = inflater.inflate(R.layout.item_room_custom_gift, parent, false)
        val layout = view as ConstraintLayout
        // id of the first required view that is missing, reported below
        var id = R.id.imgCommonGiftLabel
        // Here and in each lookup below, id moves to the next view before it is looked up. On a
        // null result the message names exactly that view, so a missing svgaBoard reports the
        // resource name of R.id.svgaBoard.
        val labelIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCommonGiftLabel)
        if (labelIcon != null) {
            id = R.id.ivItemCommonGiftGold
            // The gold icon is only checked for presence and is not kept in the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivItemCommonGiftGold) != null) {
                id = R.id.ivItemCommonGiftIcon
                val giftIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivItemCommonGiftIcon)
                if (giftIcon != null) {
                    id = R.id.svgaBoard
                    val svgaBoard = ViewBindings.findChildViewById<MySvgaImageView>(view, R.id.svgaBoard)
                    if (svgaBoard != null) {
                        id = R.id.tvCommonGiftWeekName
                        val weekName = ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvCommonGiftWeekName)
                        if (weekName != null) {
                            id = R.id.tvItemCommonGiftGold
                            val giftGold = ViewBindings.findChildViewById<TextView>(view, R.id.tvItemCommonGiftGold)
                            if (giftGold != null) {
                                id = R.id.tvItemCommonGiftName
                                val giftName = ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvItemCommonGiftName)
                                if (giftName != null) {
                                    return SvgaCardBinding(layout, layout, labelIcon, giftIcon, svgaBoard, weekName, giftGold, giftName)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup, so a layout without one of these views fails
        // on the first read of binding.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        //礼物头像
        ImageLoader.loadImage(
            imageView = binding.imageTwo,
            url = vo?.giftIcon?.resolveUrl(),
            width = DensityUtils2.dp2px(66f),
            height = DensityUtils2.dp2px(66f),
            placeholderResId = R.mipmap.ic_default_circular
        )

        binding.titleText.text = vo?.giftName
        binding.valueText.text = vo?.giftValue

        val weekText = binding.nameText

        // The week-start username takes priority: an item with both isWeekStartWithUsername and
        // isCustomized true shows weekStartUsername. With neither flag set, or with a null item,
        // the text view is hidden.
        when {
            vo != null && vo.isWeekStartWithUsername -> {
                ViewUtils.setVisibleOrGone(weekText, true)
                weekText.text = vo.weekStartUsername
            }
            vo != null && vo.isCustomized -> {
                ViewUtils.setVisibleOrGone(weekText, true)
                weekText.text = vo.customizedName
            }
            else -> {
                ViewUtils.setVisibleOrGone(weekText, false)
            }
        }
        // The cell is activated only when its layout position equals the selectedPosition the
        // adapter copied in before bind.
        binding.itemRoot.isActivated = layoutPosition == selectedPosition
        //小图标
        binding.labelIcon.setVisibility(vo?.giftLabelIcon?.takeIf{it.isNotEmpty()}?.let {
            ImageLoader.loadImage(
                imageView = binding.labelIcon,
                url = vo?.giftLabelIcon,
                width = DensityUtils2.dp2px(16f),
                height = DensityUtils2.dp2px(16f),
                placeholderResId = R.mipmap.ic_default_circular
            )
            View.VISIBLE } ?: View.GONE
        )

        binding.itemRoot.setOnClickListener(GiftItemClickListener(18, this, vo))

        layoutPosition.let {
            // getOrNull turns any position outside 0 to 2, including a negative one, into null.
            // Row 1 therefore plays room_top_frame2.svga, while row 5 falls back to the static
            // board.
            val svgaFile = svgaFiles.getOrNull(it)
            if (svgaFile != null) {
                // The previous image is cleared before the animation loads, so a recycled holder
                // does not keep showing what it had for another row.
                ImageViewUtils.clearImage(binding.svgaView)
                binding.svgaView.loadSvga(svgaFile)
            } else {
                // The SVGA URL is cleared before the static board resource is set in the same
                // view.
                binding.svgaView.setSvgaUrl(null)
                ImageViewUtils.loadPlaceholderResource(binding.svgaView, R.mipmap.ic_room_custom_gift_board4)
            }
        }
    }

    override fun updateSelection(isSelf: Boolean) {
        // With isSelf true the selected view is reset, and with false it is set from the position.
        // The adapter makes both calls in that order.
        if (isSelf) binding.selectedView.isActivated = false
        else binding.selectedView.isActivated = layoutPosition == selectedPosition
    }
}
