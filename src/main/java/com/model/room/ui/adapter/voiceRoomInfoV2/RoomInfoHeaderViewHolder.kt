/*
 * Shows a room-info header row: the header layout is inflated, and bind puts the item's title in
 * its title text, or null when the item is null.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.RoomInfoHeaderBinding

class RoomInfoHeaderViewHolder(parent: ViewGroup, viewType: Int) : BaseRoomInfoViewHolder<RoomInfoHeaderBinding>(parent, viewType) {

    override fun bind(bean: RoomInfoViewHolderFactory.VoiceRoomItemBean?) {
        binding.titleText.text = bean?.title
    }

    /**
     * The parent must be a FrameLayout, or the cast throws a ClassCastException.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomInfoHeaderBinding =
        RoomInfoHeaderBinding.inflate(inflater, parent as FrameLayout)

}
