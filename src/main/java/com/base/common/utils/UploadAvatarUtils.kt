/*
 * Sets the user's avatar in one of two ways. A remote image URL is downloaded into the app's
 * pictures directory by `DownFileCallback` and then uploaded; a picked `LocalMedia` is uploaded
 * directly. Both paths end in `submitAvatar`, which sends the first uploaded file's URL as the new
 * avatar and, on success, reloads and caches the user info. `retryCount` is shared by the download
 * retries and the profile-update retries.
 */
package com.base.common.utils

import android.os.Environment
import com.base.common.base.app.BaseApplication
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.isNotEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import drarotia.AppUploadFileTokenBean
import drarotia.UserProfileBean as UpdateUserRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.util.concurrent.Executors

object UploadAvatarUtils {
    /**
     * Counts download and update failures together; nothing here sets it back to 0, so once it
     * reaches 3 further failures are not retried.
     */
    var retryCount = 0
    /**
     * A null or empty URL does nothing.
     */
    fun downloadAvatar(avatar: String?) {
        avatar?.let { url ->

            if (url.isNotEmpty()) {
                val dirRef = Ref.ObjectRef<String>()

                val picDir = Environment.DIRECTORY_PICTURES

                // Uses the app-specific external Pictures directory; when `getExternalFilesDir`
                // returns null it falls back to a Pictures folder under the internal `filesDir`.
                val filesDir =
                    BaseApplication.instance.getExternalFilesDir(picDir)?.absolutePath
                        ?: File(BaseApplication.instance.filesDir, picDir).absolutePath

                dirRef.element = filesDir

                if (isNotEmpty(dirRef.element)) {
                    // Ensures a trailing slash, e.g. `.../files/Pictures` becomes
                    // `.../files/Pictures/`.
                    if (!dirRef.element.endsWith("/")) {
                        dirRef.element = dirRef.element + "/"
                    }
                }

                // The millisecond timestamp in `avatar_<millis>.jpg` gives each download its own
                // file name.
                val fileName = "avatar_${System.currentTimeMillis()}.jpg"

                // The executor only runs the call to `enqueue`, which returns at once; `shutdown`
                // lets that queued task finish and then releases the thread.
                val executor = Executors.newSingleThreadExecutor()

                val dir = dirRef.element

                executor.execute {
                    val request = Request.Builder().url(url).build()
                    OkHttpClient().newCall(request)
                        .enqueue(DownFileCallback(url, dirRef, dir, fileName))
                }
                executor.shutdown()

            }

        }

    }

    /** The chosen default avatar becomes the user's: it is downloaded, then uploaded as picked. */
    fun uploadDefaultAvatar(avatar: String?) = downloadAvatar(avatar)

    fun uploadPickedImage(localMedia: LocalMedia) = uploadAvatarToQiNiu(localMedia)

    /**
     * Runs on the main dispatcher and passes the upload result, which may be null, straight to
     * `submitAvatar`.
     */
    fun uploadAvatarToQiNiu(localMedia: LocalMedia) {

        CoroutineScope(Dispatchers.Main + SupervisorJob()).launch {
            val squareMediaList = listOf(localMedia)

            TosUploadHelper.uploadFiles(squareMediaList).apply {
                submitAvatar(this)
            }
        }
    }

    /**
     * 提交头像到后台
     */
    internal fun submitAvatar(uploadAvatarToken: List<AppUploadFileTokenBean>?) {
        // A null list, an empty list or a null URL ends the submission silently.
        uploadAvatarToken?.let { tokenBeanList ->
            tokenBeanList.firstOrNull()?.let { tokenBean ->
                tokenBean.url?.let { avatarUrl ->
                    updateUserAvatar(avatarUrl)
                }

            }

        }
    }

    /**
     * The stored user and user info are refreshed only after the avatar update succeeds, by
     * fetching the user info again.
     */
    private fun updateUserAvatar(avatarUrl: String) {
        val request = UpdateUserRequest(
            avatar = avatarUrl
        )
        NetworkManager.instance.updateUserInfo(
            request
        ).request(onSuccess = {
                NetworkManager.instance.getUserInfo().request(
                    onSuccess = { result ->
                        //更新用户信息
                        UserInfoBean.setUserBean(result?.data?.user)
                        UserInfoBean.setUserInfo(result?.data?.userInfo)

                    }
                )
            },
            onError = { _, _ ->
                if (++retryCount < 3) {

                    // Retries the same update while the shared counter, after increment, stays
                    // below 3.
                    updateUserAvatar(avatarUrl)

                }
            }, showLoading = true)
    }
}
