/*
 * Uses an id card through the network service. On success it stores the result, refreshes the
 * cached current-user details through RefreshCurrentUserCacheCallback and posts the current
 * mallInfo value on the EventBus. The user refresh is a second request, also kept in disposables.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.MallBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.subscribe
import com.base.network.http.addTo
import drarotia.CuteIdCardBean as IdCardUseResultBean
import org.greenrobot.eventbus.EventBus

class UseIdCardViewModel : BaseViewModel() {
    val mallInfo = MutableLiveData<MallBean>()
    val useSuccess = MutableLiveData<Boolean>()
    val useFailure = MutableLiveData<Boolean>()

    /** True once a card was used, which turns the dialog to its success page. */
    val useState = MutableLiveData<Boolean>()
    val idCardResult = MutableLiveData<IdCardUseResultBean?>()

    /**
     * finally is handed to the request's onFinally hook and may be null. success runs before
     * idCardResult is set, so inside it the LiveData still holds the previous result.
     */
    fun useIdCard(propName: String, cuteId: String, finally: (() -> Unit)?, success: () -> Unit) {
        NetworkManager.apiService.useCuteIdCard(propName, cuteId).request(onFinally = { finally?.invoke() },
                onSuccess = {
                    success()
                    idCardResult.setValue(it?.data)
                    // Reload the current user's details so the cached user info reflects the new id
                    subscribe(
                        NetworkManager.apiService.getUserDetailInfo()
                            .request(onSuccess = RefreshCurrentUserCacheCallback),
                        disposables
                    )
                    EventBus.getDefault().post(mallInfo.value)
                }, showLoading = true).addTo(disposables)
    }
}
