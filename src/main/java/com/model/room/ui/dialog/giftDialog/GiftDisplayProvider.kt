package com.model.room.ui.dialog.giftDialog

import com.base.network.bean.RoomGiftBean

interface GiftDisplayProvider {

    /**
     * The gift chosen on the page, or null while none is chosen.
     */
    fun getGiftDisplayVO(): RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?

    /** Drops the page's chosen gift; a page that keeps no choice of its own leaves this empty. */
    fun clearSelection() {}
}
