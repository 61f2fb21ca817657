/*
 * Checks a picked video against size and length limits, uploads it, and passes the returned file
 * id to the fragment's view model. Only the first picked item is used. An oversize or overlong
 * video shows a toast and stops before any loading state appears.
 */
package com.model.me.ui.fragment.edUserInfo

import androidx.lifecycle.lifecycleScope
import com.base.common.utils.TosUploadHelper
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import kotlinx.coroutines.launch
import media.LocalMedia
import selector.ImageSelectCallback

class VideoSelectCallback(private val fragment: EditUserInfoVideoFragment) : ImageSelectCallback<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val first = result?.firstOrNull() ?: return
        // at most 10 MB
        if (first.size > 10 * 1024 * 1024) {
            ToastUtils.showShort(getStringById(R.string.text_upload_videos_error))
            return
        }
        // at most 15 seconds
        if ((first.duration) > 15 * 1000) {
            ToastUtils.showShort(getStringById(R.string.text_upload_videos_error))
            return
        }

        fragment.showLoading(true)
        // Runs in the fragment's lifecycleScope, so the upload coroutine is cancelled if the
        // fragment is destroyed before the upload returns.
        fragment.lifecycleScope.launch {
            val list = listOf(first)
            val uploadResults = TosUploadHelper.uploadImagesWithPath(list)
            val uploadResult = uploadResults?.firstOrNull()

            // The file id of the first uploaded entry names the new video to the view model, which
            // also gets the HideLoadingAction that ends the loading state.
            if (uploadResult != null) {
                fragment.viewModel.updateVideo(
                    uploadResult.fileId.toString(),
                    successAction = HideLoadingAction(fragment)
                )
            } else {
                // Handle upload failure
                fragment.showLoading(false)
            }
        }

    }

    override fun onCancel() {}
}
