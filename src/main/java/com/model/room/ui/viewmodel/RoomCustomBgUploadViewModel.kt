/*
 * Backs a screen that uploads a custom room background and shows the user's wallet. It loads the
 * background config and the wallet into LiveData. It uploads in two stages: the image goes to
 * storage first, then the returned numeric id is registered with the server. Observers read the
 * outcome from uploadState, uploadResult and two separate loading events. Network calls join
 * disposables and the upload runs in viewModelScope, so both are tied to this view model's
 * lifetime.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import livedata.SingleLiveEvent
import media.MediaFile
import event.ShowLoadingEvent
import drarotia.UserCustomizeBackgroundConfigBean
import drarotia.UserWalletBean as WalletBean

class RoomCustomBgUploadViewModel : BaseViewModel() {

    val wallet = MutableLiveData<WalletBean>()
    val config = MutableLiveData<UserCustomizeBackgroundConfigBean>()
    /**
     * Set once per upload attempt, to Success from the server callback or to Failure, whose text
     * may be null.
     */
    val uploadState = MutableLiveData<UploadState>()
    val uploadResult = MutableLiveData<UploadSuccessData>()
    val eventLoadingState = SingleLiveEvent<Boolean>()

    // 独立的提交按钮专用 loading（不与 eventLoadingState 共享）
    val showLoadingState = SingleLiveEvent<Boolean>()

    /**
     * EventBus delivers this on the main thread, so setting value directly is allowed. It drives
     * eventLoadingState only, never showLoadingState.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverEvent(event: ShowLoadingEvent) {
        eventLoadingState.value = event.show
    }

    fun fetchConfig() {
        // Stores response?.data as given, so config can be set to null when the response has no
        // data; fetchWallet does the same for wallet.
        NetworkManager.instance.getCustomBackgroundConfig().request(onSuccess = { response ->
                config.value = response?.data
            }).addTo(disposables)
    }

    fun fetchWallet() {
        NetworkManager.instance.getWallet().request(onSuccess = { response ->
                wallet.value = response?.data
            }).addTo(disposables)
    }

    /**
     * Uploads one image, then registers it with the server by its numeric id. Every exit path sets
     * showLoadingState back to false. Success is published through uploadResult.
     */
    fun upload(media: MediaFile, backgroundName: String) {
        Log.d("加载定位", "mShowLoadingState.value = true 触发 ")
        // 专用 loading：不占用 eventLoadingState
        showLoadingState.value = true
        // The loading flag is raised before launch, so the indicator is already showing while the
        // coroutine waits to run.
        viewModelScope.launch {
            // This first try covers only the storage upload, so a failure here is reported and the
            // coroutine ends before any server call.
            val uploadedList = try {
                TosUploadHelper.uploadImagesWithPath(listOf(media))
            } catch (e: Exception) {
                showLoadingState.value = false
                uploadState.value = UploadState.Failure(e.message)
                return@launch
            }
            try {
                // A null or empty result means nothing was uploaded, so this reports Failure with no
                // message.
                if (uploadedList.isNullOrEmpty()) {
                    showLoadingState.value = false
                    uploadState.value = UploadState.Failure(null)
                    return@launch
                }
                // Only the first entry is used, since the list was built from a single media file.
                val token = uploadedList.first()

                // 有 token，再执行上传到服务器
                val id = token.id?.toIntOrNull()
                // toIntOrNull gives null for a missing or non-numeric id such as "abc", and for
                // "3000000000", which is above Int.MAX_VALUE; each of these ends as Failure(null).
                if (id == null) {
                    showLoadingState.value = false
                    uploadState.value = UploadState.Failure(null)
                    return@launch
                }

                // From here only onFinally clears loading, not onSuccess or onError. On success
                // the server's id is turned into text, and backgroundName falls back to the name
                // passed in when the server returns none.
                NetworkManager.instance.uploadCustomBackground(backgroundName, id).request(onSuccess = { response ->
                        uploadState.value = UploadState.Success
                        val data = response?.data
                        uploadResult.value = UploadSuccessData(
                            id = data?.id?.toString(),
                            backgroundName = data?.name ?: backgroundName,
                            imageUrl = data?.imageUrl,
                            thumbnailUrl = data?.thumbnailUrl,
                            status = data?.status
                        )
                    },
                    onError = { _, msg ->
                        uploadState.value = UploadState.Failure(msg)
                    },
                    onFinally = {
                        // 网络完成后关闭专用 loading
                        showLoadingState.value = false
                    }).addTo(disposables)
            } catch (e: Exception) {
                // Catches what is thrown while the server request is built or started; errors from
                // the request itself arrive through onError instead.
                showLoadingState.value = false
                uploadState.value = UploadState.Failure(e.message)
            }
        }
    }

    /**
     * Success carries no data; the details go separately to uploadResult, which is set right after
     * Success.
     */
    sealed class UploadState {
        object Success : UploadState()
        data class Failure(val text: String?) : UploadState()
    }

    /**
     * Every field is nullable except backgroundName, because the response data may be absent.
     */
    data class UploadSuccessData(
        val id: String?,
        val backgroundName: String,
        val imageUrl: String?,
        val thumbnailUrl: String?,
        val status: String?
    )
}
