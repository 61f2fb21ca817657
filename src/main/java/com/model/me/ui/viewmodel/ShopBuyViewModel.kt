/*
 * Buys a mall item and loads the wallet, exposing the results through LiveData. Purchase errors
 * are split between a recharge prompt and a toast.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserBuyBaseBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import drarotia.UserWalletBean as Wallet

class ShopBuyViewModel : BaseViewModel() {

    // 钱包信息
    val wallet = MutableLiveData<Wallet?>()

    // 需要充值提示
    val needRecharge = MutableLiveData<Boolean>()

    val loading = MutableLiveData<Boolean>()

    // 购买成功
    val purchaseSuccess = MutableLiveData<Boolean>()

    val buyResult = MutableLiveData<UserBuyBaseBean?>()

    fun buyMall(mallId: String) {

        // Cleared in onFinally, so the spinner stops whether the purchase succeeds or fails.
        loading.setValue(true)

        NetworkManager.getApi().buyMall(mallId).request({
                    buyResult.setValue(it?.base)
                    purchaseSuccess.setValue(true)
                    ToastUtils.showRes(R.string.text_purchase_successful)
                }, { code, msg ->
                    if (402 == code) {
                        // Error code 402 raises the recharge prompt instead of showing the server
                        // message.
                        needRecharge.setValue(true)
                    } else {
                        ToastUtils.showText(msg)
                    }
                }, onFinally = {
                    loading.setValue(false)
                }).addTo(disposables)
    }

    fun loadWallet() {
        // A null body leaves the current wallet value unchanged.
        NetworkManager.getApi().getWallet().request(onSuccess = {
                    it?.base?.let { data ->
                        wallet.setValue(data)
                    }
                }).addTo(disposables)
    }
}
