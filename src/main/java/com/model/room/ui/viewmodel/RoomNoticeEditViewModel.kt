/*
 * Sends edited room settings to the server and sets notice to true once the request succeeds.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.RoomSettingsBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
class RoomNoticeEditViewModel : BaseViewModel() {
    val notice = MutableLiveData<Boolean>()

    /**
     * Only the success callback given here sets notice.
     */
    fun editVoiceRoomInfo(roomSettingsBean: RoomSettingsBean) {
        NetworkManager.apiService.editRoomInfo(roomSettingsBean)
            .request(onSuccess = {
                notice.value = true
            })

    }
}
