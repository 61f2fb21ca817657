/*
 * Bridges a permission result to the picture download. Whatever the outcome, it launches
 * downloadPictureToAlbum with the grant flag, callback, picture flag and picture string.
 */
package com.base.common.view.web

import androidx.lifecycle.lifecycleScope
import callback.PictureCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import permission.PermissionListener

class PictureDownloadCallback(
    private val activity: H5WebActivity,
    private val callback: PictureCallback,
    private val pictureFlag: Boolean,
    private val picture: String
) : PermissionListener {
    override fun onPermissionResult(
        isGranted: Boolean,
        granted: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // Launched in the activity's lifecycle scope on the main dispatcher, so the work is
        // cancelled if the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            downloadPictureToAlbum(
                activity,
                callback,
                isGranted,
                pictureFlag,
                picture
            )
        }
    }
}
