/*
 * Loads the diamond-to-coin exchange options and exchanges the selected one, exposing the list,
 * selection and result as LiveData. The selection is set from outside this class, and
 * exchangeDiamonds sends whatever id it holds, or null if none.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.RoomDiamondToCoin
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo

class WalletDiamondViewModel : BaseViewModel() {

    val _diamondList = MutableLiveData<List<RoomDiamondToCoin>>()
    val _selectedDiamond = MutableLiveData<RoomDiamondToCoin?>()
    val _exchanging = MutableLiveData<Boolean>()
    // The diamonds screen reads the list, the exchange result and the selection under these names.
    val diamondList get() = _diamondList
    /**
     * Holds true after a successful exchange and false after a failed one.
     */
    val exchangeSuccess get() = _exchanging
    val selected get() = _selectedDiamond

    fun loadDiamonds() {
        val observable = NetworkManager.getApiService()
            .getDiamondToCoinsList()
        observable.request(onSuccess = { response ->
                    _diamondList.value = response?.data
                }, showLoading = true).addTo(disposables)
    }

    fun exchangeDiamonds() {
        NetworkManager.getApiService().exchangeDiamondToGold(_selectedDiamond.value?.id).request(onSuccess = { _exchanging.setValue(true) },
                onError = { _, _ -> _exchanging.setValue(false) }, showLoading = true).addTo(disposables)
    }
}
