package com.model.room.ui.adapter.voiceroomGift

import com.base.network.bean.RoomGiftBean

/**
 * Handed to each holder before bind and told which gift was tapped. The item may be null, just as
 * adapter items may be.
 */
interface GiftBinder {
    fun onGiftClick(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?)
}

/** The names the gift pages use for the gift click listener. */
typealias GiftClickListener = GiftBinder
typealias OnGiftClickListener = GiftBinder
