/*
 * Shows the lucky-bag gift cell, which displays no data from the gift item. bind only sets an
 * accessibility description and a GiftClickListener that carries vo. createBinding inflates
 * item_room_lucky_gift, confirms its icon and name children exist and wraps only the root layout.
 */
package com.model.room.ui.adapter.voiceroomGift

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.LuckyGiftHolder
import bindings.container
import views.ViewFinder
import com.base.common.ui.adapter.giftDialog.GiftClickListener
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

class LuckyGiftViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomGiftViewHolder<LuckyGiftHolder>(parent, viewType) {

    /**
     * Left empty, so selection changes never alter this cell's look.
     */
    override fun updateSelection(selected: Boolean) {
    }

    override fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {
        binding.container.contentDescription = itemView.context.getString(R.string.text_lucky_bag)
        binding.container.setOnClickListener(
            GiftClickListener(20, this, vo)
        )
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup):
            LuckyGiftHolder {
        val view = inflater.inflate(R.layout.item_room_lucky_gift, group, false)
        val layout = view as ConstraintLayout
        // Look up each required child view; the first missing one is reported by name.
        var id = R.id.ivItemLuckGiftIcon
        if ((ViewFinder.findChildViewById(R.id.ivItemLuckGiftIcon, view) as ImageView?) != null) {
            id = R.id.tvItemLuckGiftName
            if ((ViewFinder.findChildViewById(R.id.tvItemLuckGiftName, view) as ImageView?) != null) {
                return LuckyGiftHolder(layout)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    companion object {
        const val viewType: Int = 0
    }


}
