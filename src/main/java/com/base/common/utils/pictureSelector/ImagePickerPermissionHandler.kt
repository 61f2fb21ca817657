/*
 * Runs once the permission request answers, then opens the picture selector. When access is
 * confirmed, it writes the selector's shared config in two passes: first the engines, camera
 * button, preselected items, crop engine, language and gif support, then the selection limits.
 * After that it launches the selector, which reports picks to resultCallback. The order matters,
 * because single mode's limit of 1 is written after setMaxSelectNum.
 */
package com.base.common.utils.pictureSelector

import androidx.fragment.app.FragmentActivity
import com.base.common.utils.getStringById
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector as ActivityHolder
import com.luck.picture.lib.basic.PictureSelectionModel as PictureSelectorFactory
import com.luck.picture.lib.config.SelectorProviders
import selectcallback.ImageSelectCallback
import permissioncheck.PermissionUtils
import storage.MmkvStore
import java.util.Locale
import permissionrequest.FutureFunction
import java.util.ArrayList

class ImagePickerPermissionHandler(
    private val activity: FragmentActivity,
    private val permissionType: Int,
    private val compressQuality: Int,
    private val showCameraButton: Boolean,
    private val selectedList: List<LocalMedia>?,
    private val cropOptions: UCropStarter?,
    private val maxSelectNum: Int,
    private val selectionMode: Int,
    private val enablePreview: Boolean,
    private val enablePreviewVideo: Boolean,
    private val enableCompress: Boolean,
    private val resultCallback: ImageSelectCallback<LocalMedia>
) : FutureFunction.Callback {
    override fun onPermissionResult(
        permission: Boolean,
        granted: ArrayList<String>,
        denied: ArrayList<String>
    ) {
        val activity = activity
        val selectionMode = selectionMode
        val selectedList = selectedList
        val maxSelectNum = maxSelectNum
        val compressQuality = compressQuality
        val enablePreview = enablePreview
        val enablePreviewVideo = enablePreviewVideo
        val enableCompress = enableCompress
        val resultCallback = resultCallback

        // Either the reported flag or a fresh check of permissionType is enough to go on.
        // Otherwise a toast is shown, nothing is launched and resultCallback is never called.
        if (!(permission || PermissionUtils.checkPermission(permissionType, activity))) {
            ToastUtils.show(getStringById(R.string.text_chat_call_permission_error))
            return
        }

        // 创建图片加载引擎
        val imageLoader = GlideImageLoader()

        // 启动图片选择器
        val selectorFactory = PictureSelectorFactory(ActivityHolder.create(activity), 1)
        SelectorProviders.getInstance().selectorConfig.apply {
            imageEngine = imageLoader // 设置图片加载引擎
            // Installed here, but it only runs when isCompressEngine is set at the end.
            compressFileEngine = ImageCompressConfig(compressQuality)  // 启用压缩
            isDisplayCamera = true  // 具体使用时是否打开相机，根据需求配置
            isDisplayCamera = showCameraButton  // 显示相机按钮
            // The preselected items are appended to the config's existing selectedResult as a
            // copy; a null list adds nothing.
            selectedList?.let { this.selectedResult.addAll(ArrayList(it)) }
            // A null cropOptions leaves the config with no crop engine.
            this.cropFileEngine = this@ImagePickerPermissionHandler.cropOptions // 保持现有裁剪配置

            // 设置语言，根据当前语言配置
            val language = MmkvStore.getInt(-2, "LANGUAFE")
            val lan =  when {
                (language == 6) -> 9
                (language == 7) -> 8
                (language == 5) -> 10
                (language == 1) -> 2
                language == 0 -> 0
                else -> {
                    Locale.getDefault().language
                    2
                }
            }

            this.language = lan // 根据语言环境生成
            isGif = true
        }
        selectorFactory.setMaxSelectNum(maxSelectNum)
        SelectorProviders.getInstance().selectorConfig.apply {
            this.selectionMode = selectionMode
            // 单选时最多只能选一张
            if (selectionMode == 1) {
                // Written after setMaxSelectNum, so maxSelectNum 9 with selectionMode 1 ends up as
                // 1.
                this.maxSelectNum = 1
            }
            this.isEnablePreviewImage = enablePreview // 是否可预览图片
            this.isEnablePreviewVideo = enablePreviewVideo // 是否可预览视频
            this.isCompressEngine = enableCompress  // 使用应用内自定义压缩算法
        }
        // Launches the selector; the picks are delivered to resultCallback.
        selectorFactory.forResult(resultCallback)
    }
}
