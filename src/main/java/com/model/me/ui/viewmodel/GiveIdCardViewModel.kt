package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.UserDetailBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.MallBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import saeehvejmer.saveibgomer_2

class GiveIdCardViewModel : BaseViewModel() {
    val mall = MutableLiveData<MallBean>()
    val giveSuccess = MutableLiveData<Boolean>()
    val searchResult = MutableLiveData<UserDetailBean>()
    val loading = MutableLiveData<Boolean>()

    /**
     * toUserId and needPop go to giveCard unchanged. The caller's onComplete runs from the
     * request's onComplete.
     */
    fun giveIdCard(toUserId: String?, needPop: String?, onComplete: (() -> Unit)?) {
        NetworkManager.getInstance().giveCard(toUserId, needPop).request(onSuccess = { data ->
                    loading.postValue(true)
                    saveibgomer_2.saveibgomer().saywvofnmer(mall.value)
                },
                onFinally = {
                    onComplete?.invoke()
                })
    }

    /**
     * searchResult may get null when the response has no data.
     */
    fun searchUserById(userId: String, onComplete: (() -> Unit)?) {
        NetworkManager.getInstance().searchUser(userId).request(onSuccess = { response ->
                    searchResult.postValue(response?.data)
                },
                onFinally = {
                    onComplete?.invoke()
                })
    }
}
