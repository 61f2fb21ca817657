/*
 * Opens a lucky bag on the server for the room bound through onBindService, and reports the
 * outcome through loading and openSuccess.
 */
package com.model.room.ui.viewmodel.lucky_bag

import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.services.RoomModel
import livedata.SingleLiveData
import viewmodel.RoomMicViewModelHolder

class OpenLuckBagViewModel : RoomMicViewModelHolder() {
    private var roomId: String? = null

    val openSuccess = SingleLiveData(false)
    val loading = SingleLiveData<Boolean>()

    fun openLuckBag(luckBagId :String){
        loading.value = true
        // roomId is still null if this runs before onBindService or when the binder has no room
        // info, and it is then passed along as null.
        NetworkManager.apiService.openLuckBag(luckBagId, roomId)
            .request(onSuccess = {
                loading.value = false
                openSuccess.value = true
            }, onError = { _, _ ->
                loading.value = false
                openSuccess.value = false
            }, showToast = true).addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.Binder) {
        roomId = binder.roomInfo?.roomId
    }

    override fun onRelease() {

    }
}
