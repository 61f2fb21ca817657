/*
 * Backs a profile-edit screen by calling the network API for the user's profile, album images and
 * videos, and publishing the results through three LiveData fields. Each upload, delete or profile
 * update, on success, starts the matching reload (loadVideos, loadAlbum or fetchUserInfo) and
 * forwards the caller's callback to it rather than calling it. On error, the callback is invoked
 * directly. The reloads pass that callback to request as onFinally, so screen state such as a
 * dialog is released through one path.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.AppImagesBean as UserAlbumList
import drarotia.UserProfileBean as UserInfoUpdate
import drarotia.UserVideoBean as UserVideoList
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import android.view.View
import com.base.network.utils.ToastUtils

/**
 * Holds the profile, album and video data for the edit screen; each call below is added to
 * disposables.
 */
class EditUserInfoViewModel : BaseViewModel() {

    /**
     * Holds null when the profile response or its user is null; fetchUserInfo also stores the same
     * user through UserInfoBean.setUserBean.
     */
    val userInfo = MutableLiveData<UserInfoBean?>()
    val albumList = MutableLiveData<UserAlbumList>()
    val videoList = MutableLiveData<UserVideoList>()
    fun updateVideo(path: String?, successAction: (() -> Unit)?) {
        // The callback is handed to the follow-up video refresh; on failure it is invoked directly.
        NetworkManager.getApiService().uploadVideo(path).request({
                    loadVideos(successAction)
                },
                showToast = true,
                onError = { _, _ ->
                    successAction?.invoke()
                }
            ).addTo(disposables)
    }

    fun deleteVideo(id: String, showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().removeUserVideo(id).request({
                    loadVideos(showDialogCallback)
                },
                showToast = true,
                onError = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ).addTo(disposables)
    }

    fun saveAlbumPhoto(mediaId: String?, actionAfterSave: (() -> Unit)?) {
        NetworkManager.getApiService().uploadAlbumImage(mediaId).request({
                    loadAlbum(actionAfterSave)
                },
                showToast = true,
                onError = { _, _ ->
                    actionAfterSave?.invoke()
                }
            ).addTo(disposables)
    }

    /**
     * Reload target of saveAlbumPhoto and deleteImage, which hand their callbacks down to this
     * method.
     */
    fun loadAlbum(showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserAlbumList().request({
                    // setValue notifies observers synchronously and must run on the main thread,
                    // so this success handler is expected to run there; a null response or data
                    // posts null.
                    albumList.setValue(it?.data)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(disposables)
    }

    fun deleteImage(id: String, showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().removeUserAlbum(id).request({
                    loadAlbum(showDialogCallback)
                },
                showToast = true,
                onError = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ).addTo(disposables)
    }

    fun updateProfile(
        userInfoUpdate: UserInfoUpdate,
        onError: ((errCode: Int, msg: String) -> Unit)?,
        onComplete: (() -> Unit)
    ) {
        // On success, onComplete is not called here; it goes to fetchUserInfo as its onFinally
        // callback, after userInfo has been refreshed.
        NetworkManager.getApiService().updateUserInfo(userInfoUpdate).request({
                    fetchUserInfo(onComplete)
                },
                showToast = false,
                onError = { errCode, msg ->
                    onComplete.invoke()
                    // Only this error code is handed to the caller; any other failure is shown as a toast.
                    if (errCode == 101039) {
                        // Example: errCode 101039 reaches the caller's onError with no toast,
                        // while errCode 500 is shown through ToastUtils, since showToast is false
                        // for this request; onComplete has already run before either branch.
                        onError?.invoke(errCode, msg)
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            ).addTo(disposables)
    }

    fun fetchUserInfo(showDialogCallback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserInfo().request({
                    val response = it?.data
                    // The shared user is stored before userInfo is set, so any observer that
                    // setValue notifies and that reads UserInfoBean sees the new user.
                    UserInfoBean.setUserBean(response?.user)
                    userInfo.setValue(response?.user)
                },
                showToast = true,
                onFinally = {
                    showDialogCallback?.invoke()
                }
            ).addTo(disposables)
    }

    /**
     * Reload target of updateVideo and deleteVideo; the video list is replaced whole, with null
     * when the response carries no data.
     */
    fun loadVideos(callback: (() -> Unit)?) {
        NetworkManager.getApiService().getUserVideoList().request({
                    videoList.setValue(it?.data)
                },
                showToast = true,
                onFinally = {
                    callback?.invoke()
                }
            ).addTo(disposables)
    }

    /**
     * True when [view] takes clicks again: a request started from a view disables its clicks until
     * the request ends.
     */
    fun unLoading(view: View): Boolean = view.isClickable
}
