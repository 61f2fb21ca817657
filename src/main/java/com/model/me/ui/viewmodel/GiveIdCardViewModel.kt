/*
 * Sends an ID card gift to another user and looks up a user by id. Both requests show loading, and
 * each runs the caller's onComplete from its onFinally block.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bean.UserDetailBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.MallBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import org.greenrobot.eventbus.EventBus

class GiveIdCardViewModel : BaseViewModel() {
    val mall = MutableLiveData<MallBean>()
    val giveSuccess = MutableLiveData<Boolean>()
    val user = MutableLiveData<UserDetailBean>()
    val loading = MutableLiveData<Boolean>()

    fun giveIdCard(toUserId: String?, needPop: String?, onComplete: (() -> Unit)?) {
        // On success, loading is set to true and the current mall value, whatever the caller last
        // set, is posted on the default EventBus. giveSuccess is not written here.
        NetworkManager.getInstance().giveCard(toUserId, needPop).request(onSuccess = { data ->
                    loading.postValue(true)
                    EventBus.getDefault().post(mall.value)
                },
                onFinally = {
                    onComplete?.invoke()
                }, showLoading = true)
    }

    /**
     * user may get null when the response has no data.
     */
    fun searchUserById(userId: String, onComplete: (() -> Unit)?) {
        NetworkManager.getInstance().getUserInfo(userId).request(onSuccess = { response ->
                    user.postValue(response?.data)
                },
                onFinally = {
                    onComplete?.invoke()
                }, showLoading = true)
    }
}
