package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bean.UserAlbumList
import bean.UserInfoUpdate
import bean.UserVideoList
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.subscribe
import com.base.network.http.wrap
import android.view.View
import com.base.network.utils.ToastUtils

/**
 * Holds the profile, album and video data for the edit screen; each call below is added to
 * disposables.
 */
class EditUserInfoViewModel : BaseViewModel() {

    /**
     * Receives null whenever the response or its data is null, so observers must handle null.
     */
    val userInfo = MutableLiveData<UserInfoBean?>()
    val albumList = MutableLiveData<UserAlbumList?>()
    val videoList = MutableLiveData<UserVideoList?>()
    fun updateVideo(path: String?, successAction: (() -> Unit)?) {
        // The callback is handed both to the follow-up video refresh and to onComplete.
        subscribe(
            wrap(
                NetworkManager.getApiService().uploadVideo(path),
                {
                    loadVideos(successAction)
                },
                isShowFailToast = true,
                onComplete = {
                    successAction?.invoke()
                }
            ),
            disposables
        )
    }

    fun deleteVideo(id: String, showDialogCallback: (() -> Unit)?) {
        // On success the callback runs only through the refreshed list; on failure it is invoked
        // directly.
        subscribe(
            wrap(
                NetworkManager.getApiService().removeUserVideo(id),
                {
                    loadVideos(showDialogCallback)
                },
                isShowFailToast = true,
                onFailure = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ),
            disposables
        )
    }

    fun saveAlbumPhoto(mediaId: String?, actionAfterSave: (() -> Unit)?) {
        subscribe(
            wrap(
                NetworkManager.getApiService().uploadAlbumImage(mediaId),
                {
                    loadAlbum(actionAfterSave)
                },
                isShowFailToast = true,
                onComplete = {
                    actionAfterSave?.invoke()
                }
            ),
            disposables
        )
    }

    fun loadAlbum(showDialogCallback: (() -> Unit)?) {
        subscribe(
            wrap(
                NetworkManager.getApiService().getUserAlbumList(),
                {
                    albumList.setValue(it?.data)
                },
                isShowFailToast = true,
                onComplete = {
                    showDialogCallback?.invoke()
                }
            ),
            disposables
        )
    }

    fun deleteImage(id: String, showDialogCallback: (() -> Unit)?) {
        // On success the callback runs only through the refreshed album list; on failure it is
        // invoked directly.
        subscribe(
            wrap(
                NetworkManager.getApiService().removeUserAlbum(id),
                {
                    loadAlbum(showDialogCallback)
                },
                isShowFailToast = true,
                onFailure = { _, _ ->
                    showDialogCallback?.invoke()
                }
            ),
            disposables
        )
    }

    fun updateProfile(
        userInfoUpdate: UserInfoUpdate,
        onError: ((errCode: Int, msg: String) -> Unit)?,
        onComplete: (() -> Unit)
    ) {
        // The failure toast is off here because onFailure shows its own toast for every code
        // except one.
        subscribe(
            wrap(
                NetworkManager.getApiService().updateUserInfo(userInfoUpdate),
                {
                    fetchUserInfo(onComplete)
                },
                isShowFailToast = false,
                onFailure = { errCode, msg ->
                    onComplete.invoke()
                    // Only this error code is handed to the caller; any other failure is shown as a toast.
                    if (errCode == 101039) {
                        onError?.invoke(errCode, msg)
                    } else {
                        ToastUtils.show(msg)
                    }
                }
            ),
            disposables
        )
    }

    fun fetchUserInfo(showDialogCallback: (() -> Unit)?) {
        subscribe(
            wrap(
                NetworkManager.getApiService().getUserInfo(),
                {
                    val response = it?.data
                    // The same data object goes to setUserBean and then to userInfo, so both get
                    // null if the response lacks data.
                    UserInfoBean.setUserBean(response?.data)
                    userInfo.setValue(response?.data)
                },
                isShowFailToast = true,
                onComplete = {
                    showDialogCallback?.invoke()
                }
            ),
            disposables
        )
    }

    fun loadVideos(callback: (() -> Unit)?) {
        subscribe(
            wrap(
                NetworkManager.getApiService().getUserVideoList(),
                {
                    videoList.setValue(it?.data)
                },
                isShowFailToast = true,
                onComplete = {
                    callback?.invoke()
                }
            ),
            disposables
        )
    }

    /**
     * True when [view] takes clicks again: a request started from a view disables its clicks until
     * the request ends.
     */
    fun unLoading(view: View): Boolean = view.isClickable
}
