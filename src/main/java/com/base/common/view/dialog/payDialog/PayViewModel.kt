/*
 * Fetches the pay countries and the pay channels for a price item, and creates pay orders, all
 * through RequestHelper. Each result is written into its own LiveData for the dialog to observe.
 * Every request is launched with the inherited disposables.
 */
package com.base.common.view.dialog.payDialog

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.AppPriceListBean
import com.base.network.http.NetworkManager
import com.base.network.http.RequestHelper
import drarotia.UserCreatePayOrderBean

class PayViewModel : BaseViewModel() {
    val countryList: MutableLiveData<List<String>?> = MutableLiveData()

    /**
     * 展示列表
     */
    val channelList: MutableLiveData<MutableList<AppPriceListBean>?> = MutableLiveData()

    /**
     * 创建订单
     */
    val payOrder: MutableLiveData<UserCreatePayOrderBean?> = MutableLiveData()

    /**
     * 创建订单
     */
    fun createPayOrder(productId: String?, channelCode: String?, rechargeTrace: String) {
        // Failure writes null into payOrder, so observers get a value either way and must treat
        // null as a failed order. showLoading is set only for this request.
        RequestHelper.launch(
            request = RequestHelper.build(
                observe = NetworkManager.instance.createPayOrder(productId, channelCode, rechargeTrace),
                onSuccess = {
                    payOrder.setValue(it?.data)
                },
                onFailed = { _, _ -> payOrder.setValue(null) },
                showLoading = true
            ), disposables = disposables
        )
    }

    /**
     * The id is put into a string template, so a null bean or null id is sent as the text "null".
     * Only onSuccess is given here.
     */
    fun getPayChannelList(bean: AppPriceListBean?, regin: String) {
        RequestHelper.launch(
            request = RequestHelper.build(
                observe = NetworkManager.instance.getPayChannels("${bean?.id}", regin),
                onSuccess = {
                    channelList.setValue(it?.data)
                })
            , disposables = disposables
        )
    }

    /**
     * A response without data sets countryList to null, so observers must handle a null list.
     */
    fun getPayCountryList() {
        RequestHelper.launch(
            request = RequestHelper.build(
                observe = NetworkManager.instance.getPayCountries(),
                onSuccess = {
                    countryList.setValue(it?.data)
                })
            , disposables = disposables
        )

    }

}
