package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.subscribe
import entity.HeadWearListBean

class ShopViewModel : BaseViewModel() {
    val mallHeadWearList: MutableLiveData<HeadWearListBean?> = MutableLiveData()

    /**
     * A failed request also delivers null, so observers cannot tell a failure from a response
     * without data.
     */
    fun getMallHeadWearList(id: Int, source: String) {
        subscribe(
            NetworkManager.apiService.getMallHeadWear(id, source).request(
                onSuccess = {
                    mallHeadWearList.setValue(it?.data)
                },
                onFailure = { _, _ ->
                    mallHeadWearList.setValue(null)
                }
            ), disposables
        )
    }
}
