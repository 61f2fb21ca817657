/*
 * Starts UCrop by building its intent by hand. The intent carries the input and output URIs, the
 * crop grid flag, and the full source list when there is more than one. It also carries a fixed
 * aspect ratio unless freeStyleCrop is set, and a maximum size of at least 10 when both limits are
 * given. A shared crop listener is installed before launch. A multi-image list opens
 * UCropMultipleActivity and anything else opens UCropActivity, as a result request from the
 * fragment.
 */
package com.base.common.utils.pictureSelector

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropMultipleActivity
import daldenex.OnCropListener
import app.dispatch.CallbackDispatcher
import com.luck.picture.lib.engine.CropFileEngine as CropLauncher

class UCropStarter(
    val freeStyleCrop: Boolean = false,
    val aspectRatioX: Float = 1.0f,
    val aspectRatioY: Float = 1.0f,
    val maxWidth: Int?,
    val maxHeight: Int?
) : CropLauncher {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = UCrop.Options().optionBundle

        // 手动添加显示裁剪网格的配置
        options.putBoolean("com.yalantis.ucrop.ShowCropGrid", true)

        // An empty source list throws IllegalArgumentException before any intent is built.
        require(dataSource.isNotEmpty()) { "Missing required parameters, count cannot be less than 1" }

        val intent = Intent()
        val bundle = Bundle()
        bundle.putParcelable("com.yalantis.ucrop.InputUri", srcUri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri)
        // 多张图片时传入全部数据源
        if (dataSource.size != 1) {
            bundle.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", dataSource)
        }

        // Merged after the URIs, so any key the options share with them wins.
        bundle.putAll(options)

        // Free-style cropping leaves the ratio out of the bundle.
        if (!freeStyleCrop) {
            bundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectRatioX)
            bundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectRatioY)
        }

        // 最大输出尺寸不小于10
        if (maxWidth != null && maxHeight != null) {
            // For example, maxWidth 4 is raised to 10. If either limit is null, neither key is
            // written.
            bundle.putInt("com.yalantis.ucrop.MaxSizeX", maxOf(maxWidth, 10))
            bundle.putInt("com.yalantis.ucrop.MaxSizeY", maxOf(maxHeight, 10))
        }

        // This replaces a global listener, so the crop started last receives callbacks.
        OnCropListener.listener = CallbackDispatcher(this, 3)

        val activity = fragment.requireActivity()
        val totalSource = bundle.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
        if (totalSource != null && totalSource.size > 1) {
            intent.setClass(activity, UCropMultipleActivity::class.java)
        } else {
            intent.setClass(activity, UCropActivity::class.java)
        }
        intent.putExtras(bundle)
        // The result returns to the fragment's onActivityResult with request code 69.
        fragment.startActivityForResult(intent, 69)
    }
}
