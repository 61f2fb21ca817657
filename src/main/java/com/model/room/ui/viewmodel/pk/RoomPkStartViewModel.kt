package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.network.http.HttpHelper
import com.base.network.http.NetworkManager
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
        HttpHelper.addDisposable(
            HttpHelper.request(NetworkManager.api().getPkDurations(),
                success = {
                    roomList.value = it?.data
                }), disposables)

    }

    /**
     * 开启PK
     */
    fun startRoomPK(onStart: String, onCallback: (Boolean) -> Unit) {
        // With no bound room this falls back to an empty ID and the request is still sent.
        val roomId = binder?.roomInfo?.roomId ?: ""
        // onCallback is invoked only from the success branch, with true; a failed request never
        // calls it, so callers must not wait for false.
        HttpHelper.addDisposable(HttpHelper.request(NetworkManager.api().startRoomPk(roomId, onStart, PkConstants.pkDurationSeconds), success = {
            onCallback(true)
        }, loadToast = true), disposables)
    }



    override fun onBind(binder: RoomModel.EltaDex) {

    }

    override fun onUnbind() {

    }

}
