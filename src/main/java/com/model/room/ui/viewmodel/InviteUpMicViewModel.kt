/*
 * Loads a room's up-mic invite candidates and sends an invitation or answer for one user. roomId
 * starts empty and must be set before either call, because both requests send it as it stands.
 * Results reach the screen only through the three LiveData fields.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.base.base.LoadingView
import com.base.network.bean.InviteUpMicListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
class InviteUpMicViewModel: BaseViewModel() {
    var roomId: String = ""

    val userList = MutableLiveData<InviteUpMicListBean?>()
    val inviteMessage = MutableLiveData<String>()
    val invitedUser = MutableLiveData<InviteUpMicListBean.User>()

    fun loadUserList(page: Int) {
        NetworkManager.apiService.getMicInviteList(roomId, page).request(onSuccess = {
                userList.setValue(it?.data)
                it?.data?.inviteNumber?.let { message -> inviteMessage.setValue(message) }
            },
            onError = { code, msg -> userList.setValue(null) },
            showToast = true)
    }

    /**
     * isAccept is sent as decimal text, so 1 becomes "1", and a missing userId is sent as an empty
     * string.
     */
    fun inviteUserUpMic(loadingView: LoadingView?, user: InviteUpMicListBean.User, isAccept: Int) {
        // The loading view is hidden in onFinally, so it closes whether the request succeeds or
        // fails.
        loadingView?.showLoading(true)

        NetworkManager.apiService.inviteUpMic(roomId, user.userId ?: "", isAccept.toString()).request(onSuccess = {
                invitedUser.setValue(user)
            },
            onFinally = {
                loadingView?.showLoading(false)
            },
            showToast = true
        )
    }
}
