/*
 * Uploads the first image chosen in the picker and saves it as an album photo. The fragment's
 * loading indicator is shown first. It is hidden right away when the upload returns no name;
 * otherwise the view model's save call is handed an action that hides it.
 */
package com.model.me.ui.fragment.edUserInfo

import androidx.lifecycle.lifecycleScope
import com.base.common.utils.TosUploadHelper
import kotlinx.coroutines.launch
import media.MediaItem
import selector.ImageSelectCallback

internal class AlbumUploadCallback(private val fragment: EditUserInfoAlbumFragment) :
    ImageSelectCallback<MediaItem> {
    override fun onResult(data: ArrayList<MediaItem>?) {
        // A null or empty selection returns before loading is shown.
        val mediaItem = data?.firstOrNull() ?: return
        fragment.showLoading(true)
        fragment.lifecycleScope.launch {
            val imageNames = TosUploadHelper.uploadImagesWithPath(listOf(mediaItem))
            val imageName = imageNames?.firstOrNull()
            if (imageName != null) {
                fragment.viewModel.saveAlbumPhoto(
                    mediaId = imageName.id.toString(),
                    actionAfterSave = HideLoadingAfterUploadAction(fragment)
                )
            } else {
                fragment.showLoading(false)
            }
        }
    }

    override fun onCancel() {
        // nothing to do
    }
}
