/*
 * Handles taps in the album grid, where a null item marks an empty slot. Tapping the delete icon
 * on a filled slot shows loading and asks the view model to delete that image by id.
 * HideLoadingAction is passed along to end the loading state. Tapping an empty slot opens the
 * image picker with AlbumUploadCallback as the result listener. Tapping a filled slot opens a
 * preview of every image in the album.
 */
package com.model.me.ui.fragment.edUserInfo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.videoPhotoView.MediaViewBean
import com.base.common.view.videoPhotoView.ViewerLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R

class AlbumAdapterListener(val fragment: EditUserInfoAlbumFragment) : OnItemChildClickListener,
    OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.ivEdUserInfoDel) {
            // Nothing happens if the slot is empty or its id is null; otherwise the id goes to the
            // view model as a string.
            fragment.adapter.getItem(position)?.id?.toLong()?.let {
                fragment.showLoading(true)
                fragment.viewModel.deleteImage(it.toString(), HideLoadingAction(fragment))
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = fragment.adapter
        // An empty slot opens the image picker, a filled one opens the preview
        if (adapter.getItem(position) == null) {
            val activity: FragmentActivity = fragment.requireActivity()
            val listener = AlbumUploadCallback(fragment)
            PictureLauncher.launch(activity, 1, false, 1, null, false, 0f, 0f, 750, 750, listener)
        } else {
            // Null slots are dropped, so bean[position] matches the tapped item only while all
            // filled items come before the empty ones; a missing id becomes 0.
            val bean = adapter.data.filterNotNull().map {
                MediaViewBean(it.id?.toLong() ?: 0L, it.image, false)
            }
            ViewerLauncher.create(view, bean[position], bean).show()
        }
    }
}
