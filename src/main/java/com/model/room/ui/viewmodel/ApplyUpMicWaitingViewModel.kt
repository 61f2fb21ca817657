/*
 * Manages the waiting list of mic requests for one room, identified by roomId, which must be set
 * first. loadApplyUpMicList publishes the list and its requestNum. clearApplyUpMicList and
 * handleApplyUpMic also raise an optional caller-supplied LoadingView before their request. They
 * lower it in onFinally, so it resets after both success and failure.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.base.base.LoadingView
import com.base.network.bean.RoomApplyUpMicListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request

class ApplyUpMicWaitingViewModel : BaseViewModel() {
    var roomId: String = ""
    val applyUpMicList = MutableLiveData<RoomApplyUpMicListBean?>()
    val requestNum = MutableLiveData<String?>()
    val canApply = MutableLiveData<Boolean>()
    val selectedUser = MutableLiveData<RoomApplyUpMicListBean.User>()

    fun loadApplyUpMicList(s: Int) {
        // On error the list becomes null, but requestNum keeps its last value.
        NetworkManager.getService().getMicRequestList(roomId, s).request(onSuccess = {
            applyUpMicList.setValue(it?.data)
            requestNum.setValue(it?.data?.requestNum)
        }, onError = { _, _ ->
            applyUpMicList.setValue(null)
        }, showLoading = true)
    }

    fun clearApplyUpMicList(loadingView: LoadingView?) {
        loadingView?.isLoading = true
        // Success sets requestNum to "0" locally and does not reload the list.
        NetworkManager.getService().clearMicRequestList(roomId).request(onSuccess = {
            canApply.setValue(true)
            requestNum.setValue("0")
        }, onFinally = {
            loadingView?.isLoading = false
        }, showLoading = true)
    }

    fun handleApplyUpMic(
        loadingView: LoadingView?,
        user: RoomApplyUpMicListBean.User,
        btn: Int
    ) {
        loadingView?.isLoading = true
        // The action sent is always "refuse", with btn sent as its decimal string and a null user
        // id sent as an empty string. On success, selectedUser is set to the user passed in.
        NetworkManager.getService().processMicRequest(roomId, "refuse", user.id ?: "", btn.toString()).request(onSuccess = {
                selectedUser.setValue(user)
            }, onFinally = {
                loadingView?.isLoading = false
            }, showLoading = true)
    }
}
