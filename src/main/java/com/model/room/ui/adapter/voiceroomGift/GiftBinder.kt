package com.model.room.ui.adapter.voiceroomGift

import com.base.network.bean.RoomGiftBean

/**
 * Handed to each holder before bind. The item may be null, just as adapter items may be.
 */
interface GiftBinder {
    fun bind(item: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?)
}
