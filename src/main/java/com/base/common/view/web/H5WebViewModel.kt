package com.base.common.view.web

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.RequestHelper

/**
 * The H5 page's model: the loading state, and the recharge a page asks for, resolved through the
 * price's channel list to the store product to buy.
 */
class H5WebViewModel : BaseViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val payChannel: MutableLiveData<PayChannelEvent> = MutableLiveData()

    fun setLoading(loading: Boolean) {
        isLoading.postValue(loading)
    }

    /** [params] is the price id the page sends; the first entry's store product is bought. */
    fun startRecharge(params: String?) {
        setLoading(true)
        RequestHelper.launch(
            request = RequestHelper.build(
                observe = NetworkManager.instance.getPriceChannelList(UserInfoBean.getUserInfoCache()?.region, params),
                onSuccess = { payChannel.postValue(PayChannelEvent.Recharge(it?.data?.firstOrNull()?.iapProductId)) },
                onFailed = { _, _ -> setLoading(false) }
            ), disposables = disposables
        )
    }

    sealed class PayChannelEvent {
        data class Recharge(val url: String?) : PayChannelEvent()
    }
}
