/*
 * Fetches the user's wallet on each loadWallet call and publishes the response data into wallet.
 * The request's subscription is added to disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import model.BaseResponse as HttpResult
import drarotia.UserWalletBean as WalletBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import kotlinx.coroutines.flow.MutableStateFlow

class WalletViewModel : BaseViewModel() {
    /**
     * Null when the response carries no data.
     */
    val wallet = MutableLiveData<WalletBean?>()
    val loading = MutableLiveData<Boolean>()

    init {
        MutableLiveData<String?>("$0")
        MutableStateFlow("")
    }

    fun loadWallet() {
        NetworkManager.getApiService().getWallet().request(onSuccess = { res: HttpResult<WalletBean?>? ->
                wallet.setValue(res?.data)
            }).addTo(disposables)
    }
}
