/*
 * Loads the mall head-wear list for an id and source into mallHeadWearList.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.MallHeadWearBean as HeadWearListBean

class ShopViewModel : BaseViewModel() {
    val mallHeadWearList: MutableLiveData<HeadWearListBean?> = MutableLiveData()

    fun getMallHeadWearList(id: Int, source: String) {
        // Both outcomes set the LiveData, with null posted on error, so observers always hear
        // back; the request is added to disposables along with the view model's other
        // subscriptions.
        NetworkManager.apiService.getMallHeadWear(id, source).request(onSuccess = {
                    mallHeadWearList.setValue(it?.data)
                },
                onError = { _, _ ->
                    mallHeadWearList.setValue(null)
                }
            ).addTo(disposables)
    }
}
