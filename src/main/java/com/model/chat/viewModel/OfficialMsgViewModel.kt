/*
 * Loads a page of official notifications starting at the given offset and publishes it through
 * officialMessage with a loading indicator shown; a failed request publishes null instead, and the
 * request is added to the view model's disposables.
 */
package com.model.chat.viewModel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.http.NetworkManager
import drarotia.OfficialNotifyListBean as OfficialMessage

class OfficialMsgViewModel : BaseViewModel() {
    val officialMessage = MutableLiveData<OfficialMessage?>()

    /**
     * 官方消息
     */
    fun loadOfficialMessage(offset: Int) {
        NetworkManager.getInstance().getOfficialNotifyList(offset).request(
            onSuccess = {
                officialMessage.value = it?.data
            },
            onError = { _, _ ->
                officialMessage.value = null
            }, showLoading = true
        ).addTo(disposables)
    }
}
