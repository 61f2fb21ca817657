package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import androidx.lifecycle.MutableLiveData
import com.model.room.services.RoomModel
import drarotia.GiftValentineBannerBean
import viewmodel.BinderHolder

class GiftTopBannerValentinesViewModel : BinderHolder() {
    /**
     * Filled by the banner detail callback (GiftTopBannerValentinesViewModelGetValentinesBannerDetail1);
     * the binder hooks keep no state.
     */
    val banner = MutableLiveData<GiftValentineBannerBean>()

    override fun onBindService(binder: RoomModel.EltaDex) {
    }

    override fun onRelease() {
    }
}
