package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.RoomSettingsBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.subscribeResult

class RoomNoticeEditViewModel : BaseViewModel() {
    val notice = MutableLiveData<Boolean>()

    fun editVoiceRoomInfo(roomSettingsBean: RoomSettingsBean) {
        // notice becomes true only on success. A failure leaves it unchanged.
        NetworkManager.apiService.editRoomInfo(roomSettingsBean)
            .subscribeResult(successBinder = {
                notice.value = true
            }, dismissLoadingOnEnd = true)

    }
}
