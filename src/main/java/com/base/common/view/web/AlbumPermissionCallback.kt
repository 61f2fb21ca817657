/*
 * Receives the result of the album permission request made for a WebView file chooser. It then
 * either opens the activity's picture selector, handing over the chooser's callback, or shows a
 * permission error toast.
 */
package com.base.common.view.web

import android.net.Uri
import android.webkit.ValueCallback
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import permission.PermissionListener
import permissionutils.PermissionHelper

class AlbumPermissionCallback(
    private val activity: MyWebActivity,
    private val filePathCallback: ValueCallback<Array<Uri>>?
) : PermissionListener {
    override fun onPermissionResult(
        isGranted: Boolean,
        granted: ArrayList<String>,
        deniedList: ArrayList<String>
    ) {
        // A reported denial is still overridden when PermissionHelper.isGranted finds the
        // permission granted at this point.
        if (isGranted || PermissionHelper.isGranted(1, activity)) {
            activity.openPictureSelector(filePathCallback)
        } else {
            ToastUtils.showToast(
                activity.activity?.resources?.getString(R.string.text_album_permission_error)
            )
        }
    }
}
