/*
 * Gives each room info grid cell its width in spans from the item's spanSize(), taken from the
 * dialog's voiceRoomAdapter data, or 1 when that item is null.
 */
package com.model.room.ui.dialog.voiceroom

import androidx.recyclerview.widget.GridLayoutManager

import com.model.room.ui.adapter.voiceRoomInfoV2.RoomInfoViewHolderFactory

class RoomInfoSpanSizeLookup(dialog: RoomInfoV2Dialog) :
    GridLayoutManager.SpanSizeLookup() {
    val dialog = dialog

    override fun getSpanSize(position: Int): Int {
        val item: RoomInfoViewHolderFactory.VoiceRoomItemBean? = dialog.voiceRoomAdapter.data.get(position)
        return item?.spanSize() ?: 1
    }
}
