/*
 * Shows an animated gift cell. createBinding inflates the layout, confirms the icon and name views
 * exist and wraps the root and SVGA icon in a binding; bind then loads a fixed asset and sets the
 * click listener.
 */
package com.base.common.ui.adapter.giftDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SvgaBinding as LuckGiftBinding
import com.base.common.widget.MySvgaImageView
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class LuckGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseVoiceRoomGiftViewHolder<LuckGiftBinding>(parent, viewType) {

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        // The same bundled asset loads for every item, whatever vo holds; vo reaches only the
        // click listener.
        binding.giftIcon.loadSvgaAsset("room_lucky_bag.svga")
        binding.rootLayout.setOnClickListener(GiftClickListener(3, this,vo))
    }

    /**
     * Left empty, so selection changes never alter this cell.
     */
    override fun updateSelected(selected: Boolean) {

    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): LuckGiftBinding {
        val view = inflater.inflate(
            R.layout.item_sr_luck_gift,
            parent, false
        )
        val rootLayout = view as ConstraintLayout
        // Id reported when a required child view is missing
        var missingId = R.id.ivItemLuckGiftIcon
        val giftIcon = view.findViewById<MySvgaImageView>(R.id.ivItemLuckGiftIcon)
        if (giftIcon != null) {
            missingId = R.id.tvItemLuckGiftName
            // The name view is only checked to exist and does not go into the binding.
            if (view.findViewById<ImageView>(R.id.tvItemLuckGiftName) != null) {
                return LuckGiftBinding(
                    rootLayout,
                    giftIcon
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
