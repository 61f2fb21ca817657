/*
 * Loads lucky bag receive data by id from the API and publishes it on luckBagLiveData. Both
 * loaders write the same LiveData, so observers see whichever response was handled last.
 */
package com.model.room.ui.viewmodel.lucky_bag

import androidx.lifecycle.MutableLiveData
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.services.RoomModel
import roombase.BaseRoomViewModel
import drarotia.GiftLuckBagReceiveResultBean

class LuckBagResultViewModel : BaseRoomViewModel() {
    val luckBagLiveData = MutableLiveData<GiftLuckBagReceiveResultBean?>()
    fun getLuckBagReceiveList(id: String) {
        // Only a success handler is passed here. A null response sets the value to null, and the
        // request is disposed with the view model.
        NetworkManager.getApiService().getLuckBagReceiveList(id).request(onSuccess = {
            luckBagLiveData.value = it?.getOrNull()
        }).addTo(disposables)
    }

    fun getLuckBagReceiveResult(id: String) {
        NetworkManager.getApiService().getLuckBagReceiveResult(id).request(onSuccess = {
            luckBagLiveData.value = it?.getOrNull()
        }).addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.Binder) {

    }

    override fun onRelease() {

    }

}
