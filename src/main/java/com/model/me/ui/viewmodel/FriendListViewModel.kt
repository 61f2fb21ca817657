/*
 * Loads pages of users for a chosen list type and handles following a user from that list. Each
 * page result goes to userList, and null is posted on error. A follow reply updates the tapped
 * item in place. It then reports through toastMessage, through a toast, or through itemUpdates for
 * other collectors.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import drarotia.UserFollowListBean as UserListPage
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.launchRequest
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FriendListViewModel : BaseViewModel() {
    val toastMessage = MutableLiveData<String>()
    val userList = MutableLiveData<UserListPage>()
    /**
     * With replay = 0, only collectors active at the moment of emit receive an update, and late
     * subscribers miss it.
     */
    val itemUpdates = MutableSharedFlow<UserListPage.UserItem>(replay = 0)

    fun loadUserList(pageNum: Int, type: Int) {
        // type 1 loads friends, 2 follows, 3 fans, as the Me page opens them. Any other type
        // starts no request and posts nothing.
        val networkCall = when (type) {
            1 -> NetworkManager.getInstance().getFriends(pageNum)
            2 -> NetworkManager.getInstance().getFollowList(pageNum)
            3 -> NetworkManager.getInstance().getFansList(pageNum)
            else -> null
        }

        networkCall?.let {
            launchRequest(
                request = it.request(onSuccess = { response ->
                        userList.postValue(response?.data)
                    },
                    onError = { _, _ ->
                        userList.postValue(null)
                    }
                ),
                disposables = disposables
            )
        }
    }

    fun focusOn(item: UserListPage.UserItem) {
        // An item without a userId is ignored, so no request is sent and nothing is updated.
        val userId = item.userId ?: return
        // The item object is changed directly, so any list holding the same instance sees the new
        // relationStatus. toastMessage carries the userId rather than display text.
        NetworkManager.getInstance().followUser(userId).request(onSuccess = { response ->
                    item.relationStatus = response?.data?.relationStatus
                    toastMessage.postValue(userId)

                    if (response?.data?.isFollow == true) {
                        //全局通知
                        viewModelScope.launch {
                            itemUpdates.emit(item)
                        }
                    }
                    if (response?.data?.isUnFollow == true) {
                        ToastUtils.showToast(R.string.text_unfollow_tips)
                    }
                }, showLoading = true)
    }
}
