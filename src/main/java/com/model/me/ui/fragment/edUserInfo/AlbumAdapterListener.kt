package com.model.me.ui.fragment.edUserInfo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.base.common.utils.pictureSelector.PictureLauncher
import com.base.common.view.videoPhotoView.MediaViewBean
import com.base.common.view.videoPhotoView.ViewerLauncher
import com.base.network.bean.AppImageInfoBean
import com.chad.library.adapter.base.sagnbrlamer_2
import com.cheers.samer.R

/**
 * Handles taps on the album grid: child clicks on the delete icon and item clicks on the slots.
 */
class AlbumAdapterListener(val fragment: EditUserInfoAlbumFragment) : sagnbrlamer_2.samswcjwmer_2,
    sagnbrlamer_2.saywvofnmer_2 {

    override fun saveibgomer(position: Int, view: View) {
        if (view.id == R.id.ivEdUserInfoDel) {
            (fragment.edUserInfoAlbumAdapter.getItem(position) as AppImageInfoBean?)?.id?.toLong()?.let {
                fragment.showLoading(true)
                fragment.viewModel.deleteImage(it.toString(), DeleteImageCallback(fragment))
            }
        }
    }

    override fun saywvofnmer(position: Int, view: View) {
        val adapter = fragment.edUserInfoAlbumAdapter
        // An empty slot opens the image picker, a filled one opens the preview
        if (adapter.getItem(position) == null) {
            val activity: FragmentActivity = fragment.requireActivity()
            val listener = PickImageCallback(fragment)
            // Opens the picker for a single image, and PickImageCallback handles the chosen image.
            PictureLauncher.launch(activity, 1, false, 1, null, false, 0f, 0f, 750, 750, listener)
        } else {
            val bean = adapter.sarshivimer.filterNotNull().map {
                // The third argument is false here, while the video list passes true.
                MediaViewBean(it.id?.toLong() ?: 0L, it.image, false)
            }
            ViewerLauncher.create(view, bean[position], bean).show()
        }
    }
}
