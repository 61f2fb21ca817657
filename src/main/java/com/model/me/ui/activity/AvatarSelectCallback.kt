/*
 * Uploads the first image picked for the avatar and saves its URL as the user's new avatar. The
 * upload and the profile update run in the activity's lifecycle scope. The activity's loading
 * indicator stays visible until the update completes, or until the upload yields no image.
 */
package com.model.me.ui.activity

import androidx.lifecycle.lifecycleScope
import drarotia.UserProfileBean as UpdateUserInfoRequest
import com.base.common.utils.TosUploadHelper
import com.base.network.utils.showToast
import imagemodel.ImageItem
import imagepicker.ImageSelectCallback
import kotlinx.coroutines.launch

class AvatarSelectCallback(private val activity: EditUserInfoActivity) :
    ImageSelectCallback<ImageItem> {
    override fun onResult(list: ArrayList<ImageItem>?) {
        // A null or empty list does nothing, so no loading indicator is ever shown for it.
        list?.firstOrNull()?.let { item ->
            // 上传头像
            activity.showLoading(true)
            activity.lifecycleScope.launch {

                val img = TosUploadHelper.uploadImagesWithPath(listOf(item))
                img?.firstOrNull()?.let {
                    UpdateUserInfoRequest().apply { avatar = it.url }.also {
                        activity.showLoading(true)
                        activity.viewModel.updateProfile(it, onError = { _, msg ->
                            showToast(msg)
                        }, onComplete = {
                            activity.showLoading(false)
                        })
                    }

                } ?: kotlin.run {
                    // With no uploaded image there is no profile update whose onComplete would
                    // hide the indicator, so it is hidden here.
                    activity.showLoading(false)
                }
            }
        }
    }

    override fun onCancel() {

    }

}
