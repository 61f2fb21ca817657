package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import drarotia.RoomAdminListBean

/**
 * The admin settings screen's two lists, shared by its member and admin tabs: room members who can
 * be made admins, and the admins who can be removed.
 */
class RoomAdminSettingViewModel : BaseViewModel() {
    var roomId: String? = null

    // A loaded page of members: a refresh replaces the list, another page is appended; null when
    // the request failed.
    class MemberListState(val isRefresh: Boolean, val list: List<RoomAdminListBean.AdminItem>)

    val memberListState = MutableLiveData<MemberListState?>()
    val loading = MutableLiveData<Boolean>()
    val adminList = MutableLiveData<List<RoomAdminListBean.Item>>()
    val adminCount = MutableLiveData<Int>()

    // Members loaded so far, the offset of the next page.
    var memberCount = 0

    // The callback gets whether more rows exist, or null when the request failed.
    fun loadMemberList(index: Int, callback: ((Boolean?) -> Unit)?) {
        loading.value = true
        NetworkManager.apiService.getRoomIdentityUsers(roomId, index, "USER").request(onSuccess = {
            val list = it.data?.list.orEmpty()
            memberCount = index + list.size
            memberListState.value = MemberListState(index == 0, list)
            callback?.invoke(it.data?.hasMore)
        }, onError = { _, _ ->
            memberListState.value = null
            callback?.invoke(null)
        }, onFinally = { loading.value = false }).addTo(disposables)
    }

    fun loadAdminList(callback: ((Boolean?) -> Unit)?) {
        NetworkManager.apiService.getRoomIdentityUsers(roomId, 0, "MANAGER").request(onSuccess = {
            val list = it.data?.list.orEmpty()
            adminList.value = list
            adminCount.value = list.size
            callback?.invoke(it.data?.hasMore)
        }, onError = { _, _ ->
            adminList.value = adminList.value.orEmpty()
            callback?.invoke(null)
        }).addTo(disposables)
    }

    fun setMemberToAdmin(userId: String?) {
        NetworkManager.apiService.setMemberRole(roomId, userId, "MANAGER").request({
            ToastUtils.show(R.string.text_admin_set_success)
            loadMemberList(0, null)
            loadAdminList(null)
        }, { _, msg -> ToastUtils.showText(msg) }).addTo(disposables)
    }

    fun removeAdmin(userId: String?) {
        NetworkManager.apiService.setRole(roomId, userId, "USER").request({
            ToastUtils.show(R.string.text_admin_remove_success)
            loadMemberList(0, null)
            loadAdminList(null)
        }, { _, msg -> ToastUtils.showText(msg) }).addTo(disposables)
    }
}
