/*
 * Lists the PK durations offered by the server in roomList and starts a PK for the bound room,
 * reporting success through a callback.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.services.RoomModel
import viewmodel.RoomMicViewModelHolder
import api.PkConstants
import drarotia.PkDurationBean

/**
 * 连麦PkViewModel
 */
class RoomPkStartViewModel : RoomMicViewModelHolder() {

    val roomList = MutableLiveData<MutableList<PkDurationBean>>()


    fun getReadInfo(){
        NetworkManager.api().getPkDurations().request(onSuccess = {
                    roomList.value = it?.data?.toMutableList()
                }).addTo(disposables)

    }

    /**
     * 开启PK
     */
    fun startRoomPK(onStart: String, onCallback: (Boolean) -> Unit) {
        // If no room is bound, the request is sent with an empty room id.
        val roomId = binder?.roomInfo?.roomId ?: ""
        // The duration sent is always PkConstants.pkDurationSeconds, not an entry from roomList.
        // onCallback is called only on success, and always with true.
        NetworkManager.api().startRoomPk(roomId, onStart, PkConstants.pkDurationSeconds).request(onSuccess = {
            onCallback(true)
        }, showToast = true).addTo(disposables)
    }



    override fun onBind(binder: RoomModel.EltaDex) {

    }

    override fun onUnbind() {

    }

}
