/*
 * Holds one room's apply-for-mic state as LiveData for a screen to observe. Every request passes
 * roomId, so it must be set before any method runs. applyUpMic, loadApplyUpMicList and
 * cancelApplyUpMic each send one request with the loading indicator shown. On success they update
 * the canApply and canCancel flags or the list and count.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.RoomApplyUpMicListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request

class ApplyUpMicViewModel : BaseViewModel() {
    var roomId: String = ""
    val applyUpMicList = MutableLiveData<RoomApplyUpMicListBean?>()
    val requestNum = MutableLiveData<String>()
    val canApply = MutableLiveData<Boolean>()
    val canCancel = MutableLiveData<Boolean>()

    fun applyUpMic() {
        NetworkManager.getService().applyMicRequest(roomId).request(onSuccess = {
            canApply.setValue(true)
            canCancel.setValue(true)
        }, showLoading = true)
    }

    fun loadApplyUpMicList(s: Int) {
        // canApply is true only when number parses to a positive integer: "3" gives true, while
        // "0", text or a missing number (read as -1) give false. A null number leaves requestNum
        // unchanged.
        NetworkManager.getService().getMicRequestList(roomId, s).request(onSuccess = {
            applyUpMicList.setValue(it?.data)
            it?.data?.number?.let {
                requestNum.setValue(it)
            }
            val apply = it?.data?.number?.toIntOrNull() ?: -1
            canApply.setValue(apply > 0)
        }, onError = { _, _ ->
            applyUpMicList.setValue(null)
        }, showLoading = true)
    }

    fun cancelApplyUpMic() {
        // After a successful cancel, canApply becomes false while canCancel is set to true.
        NetworkManager.getService().cancelMicRequest(roomId).request(onSuccess = {
            canApply.setValue(false)
            canCancel.setValue(true)
        }, showLoading = true)
    }
}
