/*
 * Shows a room-info entry as a single title line. It inflates the header binding into the base
 * holder's container and sets the title from the bean.
 */
package com.model.room.ui.adapter.voiceRoomInfoV2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory.VoiceRoomItemBean
import app.ui.binding.RoomInfoHeaderBinding

class TextRoomInfoViewHolder(parent: ViewGroup, viewType: Int) :
    BaseRoomInfoViewHolder<RoomInfoHeaderBinding>(parent, viewType) {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup): RoomInfoHeaderBinding {
        // The cast requires the container passed in to be a FrameLayout.
        return RoomInfoHeaderBinding.inflate(inflater, group as FrameLayout)
    }

    override fun bind(item: VoiceRoomItemBean?) {
        binding.titleText.text = item?.title
    }
}
