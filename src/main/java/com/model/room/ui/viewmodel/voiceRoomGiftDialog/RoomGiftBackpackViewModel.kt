package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomGiftBean
import com.base.network.http.HttpHelper
import com.base.network.http.NetworkManager
import com.model.room.services.RoomModel
import viewmodel.BinderHolder

class RoomGiftBackpackViewModel : BinderHolder() {
    val backpackList = MutableLiveData<ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>?>()

    fun getVoiceRoomGiftBackpackList() {
        // Errors and completion are ignored, so a failed request leaves the previous list in
        // place.
        HttpHelper.addTo(HttpHelper.request(NetworkManager.getInstance().getBackpackList("VOICE_ROOM"), {
            // A missing body sets null, which clears the list for observers.
            backpackList.value = it?.data
        }, { _, _ ->
        }, {
        }, cache = true), disposables)
    }

    override fun onBindService(binder: RoomModel.EltaDex) {
    }

    override fun onRelease() {
    }
}
