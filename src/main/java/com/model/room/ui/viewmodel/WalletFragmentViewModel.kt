/*
 * Fetches recharge prices into priceList and creates pay orders into payOrder, where null means
 * the order failed. postFirstCharge chains a first-recharge lookup into createPayOrder, so both
 * paths report through payOrder.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import model.BaseResponse as HttpResult
import drarotia.UserCreatePayOrderBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.AppPriceListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.common.utils.encodeExtra

/**
 * 钱包ViewModel
 * 管理充值价格列表、创建支付订单
 */
class WalletFragmentViewModel : BaseViewModel() {

    val priceList = MutableLiveData<List<AppPriceListBean>>()

    val payOrder = MutableLiveData<UserCreatePayOrderBean?>()

    /**
     * 加载充值价格列表
     */
    fun loadRechargePriceList() {
        // A response without data leaves the previous list in place.
        NetworkManager.getApiService().getRechargePriceList(1).request(onSuccess = { res ->
                    res?.data?.let {
                        priceList.value = it
                    }
                }
            ).addTo(disposables)
    }

    /**
     * 创建支付订单
     */
    fun createPayOrder(priceProductId: String?, productType: String?, fields: String) {
        // On success this stores the response data, which may itself be null. Any error stores
        // null, so observers see the failure.
        NetworkManager.getApiService().createPayOrder(priceProductId, "1", fields).request(onSuccess = { res: HttpResult<UserCreatePayOrderBean?>? ->
                    payOrder.value = res?.data
                },
                onError = { _, _ ->
                    payOrder.value = null
                }, showLoading = true).addTo(disposables)
    }

    /**
     * Orders the first-charge offer's first price, the one the first-charge pages preselect; the
     * order comes back through payOrder, and a failed lookup posts null as a failed order does.
     */
    fun postFirstCharge() {
        // If the lookup returns no entries, the order is still created, with a null price id. Only
        // the order request shows loading, not this lookup.
        NetworkManager.getApiService().getFirstRechargeInfo().request(onSuccess = { res ->
                createPayOrder(res?.data?.firstOrNull()?.priceId, "1", "From=FirstRecharge&".encodeExtra())
            },
            onError = { _, _ ->
                payOrder.value = null
            }).addTo(disposables)
    }
}
