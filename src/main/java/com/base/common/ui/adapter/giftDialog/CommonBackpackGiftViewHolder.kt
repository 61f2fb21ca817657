/*
 * Builds and fills one gift cell. createBinding inflates the item layout, checks each required
 * child view and wraps them in a RoomInfoBinding, throwing with the first missing id. bind copies
 * a GiftDisplayVO into those views and sets a GiftClickListener, and the selected cell is shown
 * through the activated state.
 */
package com.base.common.ui.adapter.giftDialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.RoomInfoBinding
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.dpToPx
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class CommonBackpackGiftViewHolder(
    parent: ViewGroup,
    viewType: Int
) : BaseVoiceRoomGiftViewHolder<RoomInfoBinding>(parent, viewType) {

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        ImageViewUtils.loadImageWithPlaceholder(
            binding.badgeView,
            vo?.giftIcon?.resolveUrl(),
            66f.dpToPx(), 66f.dpToPx(), 0
        )
        binding.marqueeText.text = vo?.giftName
        binding.nameText.text = vo?.giftValue
        // With giftNumber 5 this reads "X5", and a null vo gives "Xnull".
        binding.numberText.text = "X${vo?.giftNumber}"
        binding.rootLayout.isActivated = layoutPosition == selectedPosition
        // Shown only when badgeFlag is exactly "YES", and the expiry text below is set even while
        // the view is hidden.
        ViewUtils.setVisibleOrGone(binding.timeText, vo?.badgeFlag == "YES")
        binding.timeText.text = vo?.expireTime
        // A null vo makes isNullOrEmpty true, which hides the label; unlike the main icon, this
        // URL is passed without resolveUrl and sized 18 by 14 dp.
        if (!vo?.giftLabelIcon.isNullOrEmpty()) {
            ImageViewUtils.loadImageWithPlaceholder(
                binding.labelImage,
                vo?.giftLabelIcon,
                18f.dpToPx(), 14f.dpToPx(), 0
            )
            binding.labelImage.visibility = View.VISIBLE
        } else {
            binding.labelImage.visibility = View.GONE
        }
        // Each rebind sets a new listener in place of the previous item's; its first argument is 0
        // here and 3 in LuckGiftViewHolder.
        binding.rootLayout.setOnClickListener(GiftClickListener(0, this, vo))
    }

    /**
     * Writes containerLayout, not rootLayout: true always clears the activated state, while false
     * re-derives it from the same position match used in bind.
     */
    override fun updateSelected(selected: Boolean) {
        if (!selected) {
            binding.containerLayout.isActivated = layoutPosition == selectedPosition
        } else
            binding.containerLayout.isActivated = false
    }


    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): RoomInfoBinding {
        val view = inflater.inflate(
            R.layout.item_sr_common_backpack_gift,
            group, false
        )
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.imgCommonBackpackGiftLabel
        // Each step sets missingId to the id it checks next, so the message names the first absent
        // view; with the label and gold image present but the icon absent, it names
        // ivCommonBackpackItemGiftIcon.
        val labelImage = view.findViewById<ImageView>(R.id.imgCommonBackpackGiftLabel)
        if (labelImage != null) {
            missingId = R.id.ivCommonBackpackItemGiftGold
            // Checked only for presence; this view is not passed into the binding.
            if (view.findViewById<ImageView>(R.id.ivCommonBackpackItemGiftGold) != null) {
                missingId = R.id.ivCommonBackpackItemGiftIcon
                val iconImage = view.findViewById<ImageView>(R.id.ivCommonBackpackItemGiftIcon)
                if (iconImage != null) {
                    missingId = R.id.tvCommonBackpackItemGiftGold
                    val goldText = view.findViewById<TextView>(R.id.tvCommonBackpackItemGiftGold)
                    if (goldText != null) {
                        missingId = R.id.tvCommonBackpackItemGiftName
                        val nameText = view.findViewById<MarqueeTextView>(R.id.tvCommonBackpackItemGiftName)
                        if (nameText != null) {
                            missingId = R.id.tvCommonBackpackItemGiftNumber
                            val numberText = view.findViewById<TextView>(R.id.tvCommonBackpackItemGiftNumber)
                            if (numberText != null) {
                                missingId = R.id.viewExpTime
                                val expTimeText = view.findViewById<TextView>(R.id.viewExpTime)
                                if (expTimeText != null) {
                                    // The root layout fills both of the first two constructor
                                    // slots.
                                    return RoomInfoBinding(
                                        rootLayout,
                                        rootLayout,
                                        labelImage,
                                        iconImage,
                                        goldText,
                                        nameText,
                                        numberText,
                                        expTimeText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of the id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
