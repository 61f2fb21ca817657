/*
 * Renders one regular gift cell in the room gift grid. bind loads the gift icon at 66dp with a
 * circular placeholder and fills in the name and value texts. It shows or hides a title line and a
 * label icon, marks the cell activated when its position equals selectedPosition, and attaches a
 * GiftClickListener that carries the item. createBinding inflates item_room_common_gift and fails
 * fast if a required child is absent. clearClickListener releases both loaded images.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RoomNoticeHolder
import views.ViewFinder
import com.base.common.ui.adapter.giftDialog.GiftClickListener
import com.base.common.utils.CommonUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class CommonGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomGiftViewHolder<RoomNoticeHolder>(parent, viewType) {

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        CommonUtils.loadImage(
            imageView = binding.rightIcon,
            file = vo?.giftIcon?.resolveUrl(),
            width = DensityUtils.dpToPx(66f),
            height = DensityUtils.dpToPx(66f),
            placeholder = R.mipmap.ic_default_circular
        )
        binding.nameText.text = vo?.giftName
        binding.countText.text = vo?.giftValue

        val week = binding.titleText
        // The week-star name takes precedence: a vo with both isWeekStartWithUsername and
        // isCustomized set shows weekStartUsername, and a null vo hides the title.
        if (vo != null && vo.isWeekStartWithUsername) {
            ViewUtils.setVisible(week, true)
            week.text = vo.weekStartUsername
        } else if (vo != null && vo.isCustomized) {
            ViewUtils.setVisible(week, true)
            week.text = vo.customizedName
        } else {
            ViewUtils.setVisible(week, false)
        }

        // Only the cell whose layoutPosition matches selectedPosition is activated, e.g. position
        // 3 with selectedPosition 3; every other cell is cleared, so recycled cells do not keep a
        // stale highlight.
        binding.container.isActivated = (layoutPosition == selectedPosition)

        val iconView = binding.giftLabel
        // A null or empty giftLabelIcon hides the label with GONE, so it takes no space in the
        // layout.
        if (vo != null && vo.giftLabelIcon?.isNotEmpty() == true) {
            ImageViewUtils.loadImageWithPlaceholder(
                iconView,
                vo.giftLabelIcon,
                DensityUtils.dpToPx(21f),
                DensityUtils.dpToPx(16f),
                0
            )
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }

        // The listener is replaced on every bind, so it always carries the vo currently shown
        // rather than one from a recycled position.
        binding.container.setOnClickListener(
            GiftClickListener(17, this, vo)
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup)
            : RoomNoticeHolder {
        val view = inflater.inflate(R.layout.item_room_common_gift, group, false)
        val layout = view as ConstraintLayout
        // Look up each required child view; the first missing one is reported by name.
        var id = R.id.imgCommonGiftLabel
        val giftLabel = ViewFinder.findChildViewById(R.id.imgCommonGiftLabel, view) as ImageView?
        if (giftLabel != null) {
            id = R.id.ivItemCommonGiftGold
            // The gold image is only checked for presence; it is not passed to the holder.
            if ((ViewFinder.findChildViewById(R.id.ivItemCommonGiftGold, view) as ImageView?) != null) {
                id = R.id.ivItemCommonGiftIcon
                val giftIcon = ViewFinder.findChildViewById(R.id.ivItemCommonGiftIcon, view) as ImageView?
                if (giftIcon != null) {
                    id = R.id.tvCommonGiftWeekName
                    val weekName = ViewFinder.findChildViewById(R.id.tvCommonGiftWeekName, view) as MarqueeTextView?
                    if (weekName != null) {
                        id = R.id.tvItemCommonGiftGold
                        val giftGold = ViewFinder.findChildViewById(R.id.tvItemCommonGiftGold, view) as TextView?
                        if (giftGold != null) {
                            id = R.id.tvItemCommonGiftName
                            val giftName = ViewFinder.findChildViewById(R.id.tvItemCommonGiftName, view) as MarqueeTextView?
                            if (giftName != null) {
                                // The root ConstraintLayout fills two of the holder's slots.
                                return RoomNoticeHolder(giftLabel, giftIcon, giftGold, layout, layout, weekName, giftName)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs the base cleanup first, then clears both images. Any exception thrown while clearing is
     * swallowed, so this method does not throw from the image step.
     */
    override fun clearClickListener() {
        super.clearClickListener()
        try {
            binding.rightIcon.let {
                ImageViewUtils.clearImage(it)
            }
            binding.giftLabel.let {
                ImageViewUtils.clearImage(it)
            }
        } catch (e: Exception) {
            // Failures while clearing images are ignored.
        }
    }

    /**
     * Passing true always clears the activated state, while passing false recomputes it from
     * layoutPosition and selectedPosition, the same way bind does.
     */
    override fun updateSelection(selected: Boolean) {
        if (!selected) {
            binding.itemLayout.isActivated = layoutPosition == selectedPosition
        } else {
            binding.itemLayout.isActivated = false
        }
    }


    companion object {
        const val viewType: Int = 0
    }
}
