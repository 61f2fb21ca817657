package com.model.room.ui.dialog.giftDialog

import com.base.network.bean.RoomGiftBean

interface GiftDisplayProvider {

    /**
     * Returns a non-null object, so every implementation must supply one.
     */
    fun getGiftDisplayVO(): RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO
}
