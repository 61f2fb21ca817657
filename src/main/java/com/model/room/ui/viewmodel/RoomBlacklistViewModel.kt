package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import drarotia.RoomBlacklistInfoBean

/**
 * A room's blacklist for the blacklist screen, loaded again from its start on each call.
 */
class RoomBlacklistViewModel : BaseViewModel() {
    var roomId: String? = null
    val blackList = MutableLiveData<List<RoomBlacklistInfoBean.UserInfoBean>?>()

    // The callback gets whether more rows exist, or null when the request failed.
    fun loadBlackList(callback: (Boolean?) -> Unit) {
        NetworkManager.apiService.getRoomBlacklist(roomId, null, 0).request(onSuccess = {
            blackList.value = it?.data?.list
            callback(it?.data?.hasMore)
        }, onError = { _, _ ->
            callback(null)
        }).addTo(disposables)
    }

    // onRemoved runs once the server has taken the user off the room's blacklist.
    fun deleteBlackUser(roomId: String?, userId: String?, onRemoved: () -> Unit) {
        NetworkManager.apiService.deleteBlackList(roomId, userId).request(onSuccess = {
            onRemoved()
        }, onError = { _, msg ->
            ToastUtils.showText(msg)
        }).addTo(disposables)
    }
}
