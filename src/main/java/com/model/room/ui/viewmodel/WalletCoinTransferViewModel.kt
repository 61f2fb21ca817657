/*
 * Resolves a transfer recipient by user ID, then sends gold from the signed-in user to that
 * recipient. getUserInfo must succeed before giveGold, because giveGold reads the recipient's
 * userId from userInfo. The sender ID comes from UserInfoBean.userBean.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.ApiResponse
import bean.SearchUserBean

class WalletCoinTransferViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<SearchUserBean?>()

    fun getUserInfo(userId : String?){
        // A null or empty ID skips the request and leaves userInfo unchanged.
        if (!userId.isNullOrEmpty()){
            NetworkManager.apiService.getUserInfo(userId).request(onSuccess = {response ->
                    userInfo.value = response?.data
                }, showLoading = true).addTo(disposables)
        }
    }

    val giveGoldResult = MutableLiveData<ApiResponse?>()
    /**
     * Success is reported only through onResult(true). A failure first stores the code and message
     * in giveGoldResult, then calls onResult(false).
     */
    fun giveGold(gold : String, onResult: (success :Boolean?) -> Unit){
        NetworkManager.apiService.giveGold(
                gold,
                userInfo.value?.userId,
                UserInfoBean.userBean?.id.toString()
            ).request(onSuccess = {response ->
                onResult(true)
            },
            onError = {code, msg ->
                giveGoldResult.value = ApiResponse(code,msg)
                onResult(false)
            }).addTo(disposables)
    }
}
