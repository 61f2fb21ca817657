/*
 * Loads the voice-room backpack gift list and publishes it through backpackList for observers. The
 * subscription is added to disposables, and the error and final callbacks are empty.
 */
package com.model.room.ui.viewmodel.voiceRoomGiftDialog

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomGiftBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.services.RoomModel
import viewmodel.BinderHolder

class RoomGiftBackpackViewModel : BinderHolder() {
    val backpackList = MutableLiveData<ArrayList<RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO>?>()

    fun getVoiceRoomGiftBackpackList() {
        NetworkManager.getInstance().getBackpackList("VOICE_ROOM").request({
            // A response without data sets the list to null rather than keeping the previous list.
            backpackList.value = it?.data
        }, { _, _ ->
        }, {
        }).addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.EltaDex) {
    }

    override fun onRelease() {
    }
}
