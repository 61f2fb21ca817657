package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.AppImagesBean as UserAlbumList
import drarotia.UserProfileBean as UserInfoUpdate
import drarotia.UserVideoBean as UserVideoList
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils

/**
 * Holds the profile, album and video data for the edit screen; each call below is added to
 * compositeDisposable.
 */
class EditUserInfoViewModel : BaseViewModel() {

    /**
     * Receives null whenever the response or its data is null, so observers must handle null.
     */
    val userInfo = MutableLiveData<UserInfoBean?>()
    val userAlbum = MutableLiveData<UserAlbumList?>()
    val userVideo = MutableLiveData<UserVideoList?>()
    fun uploadVideo(path: String?, showDialogCallback: (() -> Unit)?) {
        // The callback is handed both to the follow-up video refresh and to onComplete.
        NetworkManager.getApiService().uploadVideo(path).request({
                    getUserVideoList(showDialogCallback)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun removeUserVideo(id: String, showDialogCallback: (() -> Unit)?) {
        // On success the callback runs only through the refreshed list; on failure it is invoked
        // directly.
        NetworkManager.getApiService().removeUserVideo(id).request({
                    getUserVideoList(showDialogCallback)
                },
                showToast = true,
                onError = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun uploadAlbumImage(path: String?, showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().uploadAlbumImage(path).request({
                    getUserAlbumList(showDialogCallback)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun getUserAlbumList(showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserAlbumList().request({
                    userAlbum.sacooselmer(it?.data)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun removeUserAlbum(id: String, showDialogCallback: (() -> Unit)?) {
        // On success the callback runs only through the refreshed album list; on failure it is
        // invoked directly.
        NetworkManager.getApiService().removeUserAlbum(id).request({
                    getUserAlbumList(showDialogCallback)
                },
                showToast = true,
                onError = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun upDateUserInfo(
        userInfoUpdate: UserInfoUpdate,
        onFailure: ((errCode: Int, msg: String) -> Unit)?,
        showDialogCallback: (() -> Unit)
    ) {
        // The failure toast is off here because onFailure shows its own toast for every code
        // except one.
        NetworkManager.getApiService().updateUserInfo(userInfoUpdate).request({
                    getUserInfo(showDialogCallback)
                },
                showToast = false,
                onError = { errCode, msg ->
                    showDialogCallback.invoke()
                    // Only this error code is handed to the caller; any other failure is shown as a toast.
                    if (errCode == 101039) {
                        onFailure?.invoke(errCode, msg)
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            ).addTo(compositeDisposable)
    }

    fun getUserInfo(showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserInfo().request({
                    val response = it?.data
                    // The same data object goes to setUserBean and then to userInfo, so both get
                    // null if the response lacks data.
                    UserInfoBean.setUserBean(response?.data)
                    userInfo.sacooselmer(response?.data)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

    fun getUserVideoList(callback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserVideoList().request({
                    userVideo.sacooselmer(it?.data)
                },
                showToast = true,
                onFinally = {
                    callback?.invoke()
                }
            ).addTo(compositeDisposable)
    }

}
