/*
 * Shows one backpack gift cell. createBinding inflates the backpack item layout and checks that
 * its required child views exist, bind fills those views from a gift display item, and
 * updateSelection switches the selected look. The base class calls createBinding only once, on the
 * first read of binding, so every later method works on the same views. The adapter copies
 * selectedPosition in before bind and calls updateSelection after it. clearClickListener removes
 * the listener and the images when the row is recycled or released.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProfileBinding
import com.base.common.ui.adapter.giftDialog.GiftItemClickListener
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class BackpackGiftViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomGiftViewHolder<ProfileBinding>(parent, viewType) {
    companion object {
        const val viewType = 0
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ProfileBinding {
        val view = inflater.inflate(R.layout.item_room_gift_backpack, parent, false)
        val layout = view as ConstraintLayout
        // id of the first required view that is missing, reported below
        var id = R.id.imgCommonBackpackGiftLabel
        // Each lookup first moves id to the view it is about to find. When a lookup returns null,
        // id therefore names that view: a missing name view, for example, leaves id at
        // tvCommonBackpackItemGiftName.
        val labelIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.imgCommonBackpackGiftLabel)
        if (labelIcon != null) {
            id = R.id.ivCommonBackpackItemGiftGold
            // The gold icon is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivCommonBackpackItemGiftGold) != null) {
                id = R.id.ivCommonBackpackItemGiftIcon
                val giftIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCommonBackpackItemGiftIcon)
                if (giftIcon != null) {
                    id = R.id.tvCommonBackpackItemGiftGold
                    val giftGold = ViewBindings.findChildViewById<TextView>(view, R.id.tvCommonBackpackItemGiftGold)
                    if (giftGold != null) {
                        id = R.id.tvCommonBackpackItemGiftName
                        val giftName = ViewBindings.findChildViewById<MarqueeTextView>(view, R.id.tvCommonBackpackItemGiftName)
                        if (giftName != null) {
                            id = R.id.tvCommonBackpackItemGiftNumber
                            val giftNumber = ViewBindings.findChildViewById<TextView>(view, R.id.tvCommonBackpackItemGiftNumber)
                            if (giftNumber != null) {
                                id = R.id.viewExpTime
                                val expTime = ViewBindings.findChildViewById<TextView>(view, R.id.viewExpTime)
                                if (expTime != null) {
                                    // The same ConstraintLayout fills the first two constructor
                                    // arguments.
                                    return ProfileBinding(layout, layout, labelIcon, giftIcon, giftGold, giftName, giftNumber, expTime)
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a failed lookup. A layout that lacks one of these views fails
        // on the first read of binding, with the missing view's full resource name in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun clearClickListener() {
        // super clears the root's click listener first. Any exception from the image clears is
        // swallowed, so recycling and release carry on.
        super.clearClickListener()
        try {
            ImageViewUtils.clearImage(binding.backgroundImage)
            ImageViewUtils.clearImage(binding.labelIcon)
        } catch (_: Exception) { }
    }

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        //礼物头像
        ImageViewUtils.loadImageWithPlaceholder(
            imageView = binding.backgroundImage,
            urlOrDrawable = vo?.giftIcon?.resolveUrl(),
            width = DensityUtils2.dp2px(66f),
            height = DensityUtils2.dp2px(66f),
            0
        )
        binding.nameText.text = vo?.giftName
        binding.levelText.text = vo?.giftValue
        binding.numberText.text = "X" + vo?.giftNum
        // The cell is activated only when its layout position equals the selectedPosition that
        // onBindViewHolder copied in before bind.
        binding.itemRoot.isActivated = layoutPosition == selectedPosition
        //有效期
        ViewUtils.setVisibleOrGone(binding.idText, vo?.isTimeGiftType == "YES")
        binding.idText.text = vo?.expireTime
        //小图标
        binding.labelIcon.setVisibility(vo?.giftLabelIcon?.takeIf{it.isNotEmpty()}?.let {
            ImageViewUtils.loadImageWithPlaceholder(
                imageView = binding.labelIcon,
                urlOrDrawable = vo?.giftLabelIcon,
                width = DensityUtils2.dp2px(18f),
                height = DensityUtils2.dp2px(14f),
                0
            )
            View.VISIBLE } ?: View.GONE
        )

        binding.itemRoot.setOnClickListener(GiftItemClickListener(19, this, vo))
    }

    override fun updateSelection(isSelf: Boolean) {
        // The adapter calls this with true and then with false. The first call resets selectedView
        // and the second sets it from the position, so with selectedPosition 2 only the holder at
        // layout position 2 ends up activated.
        if (isSelf) binding.selectedView.isActivated = false
        else binding.selectedView.isActivated = layoutPosition == selectedPosition
    }
}
