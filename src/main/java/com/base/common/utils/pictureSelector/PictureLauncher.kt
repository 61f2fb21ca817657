/*
 * Opens the media picker with one set of options and delivers the picked LocalMedia list to an
 * ImageSelectCallback. On Android 13 and later, launch writes the options into the shared selector
 * config and opens PhotoPickerFragment. On older versions it requests a permission and passes
 * every option to ImagePickerPermissionHandler instead. The crop options are built once for both
 * paths. pickImage, selectListPhoto and open fix some arguments, and open passes its minCropCount
 * argument in the selectionMode position.
 */
package com.base.common.utils.pictureSelector

import android.os.Build
import androidx.fragment.app.FragmentActivity
import callback.ImageSelectCallback
import com.base.common.utils.PermissionUtils as PictureUtils
import com.base.common.utils.PermissionHelper as ImageEngineHolder
import com.luck.picture.lib.basic.PictureSelectionModel as PictureSelectorFactory
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import permission.PermissionBuilder as ImageLoaderBuilder
import java.util.Locale
import storage.KvStore

object PictureLauncher {
/**
 * Defaults give a maximum of one item, single selection, a 1:1 crop, no camera and no preview, and
 * cropWidth and cropHeight stay null unless given.
 */
fun launch(
    activity: FragmentActivity,
    maxCount: Int = 1,
    singleType: Boolean = true,
    selectionMode: Int = 1,
    selectedList: ArrayList<LocalMedia>? = null,
    isCrop: Boolean = true,
    ratioX: Float = 1F,
    ratioY: Float = 1F,
    cropWidth: Int? = null,
    cropHeight: Int? = null,
    callback: ImageSelectCallback<LocalMedia>,
    showCamera: Boolean = false,
    isPreview: Boolean = false
) {
    // Crop options exist only when isCrop is true. With false, cropFileEngine is set to null on
    // the newer path and null reaches the handler on the older one.
    val mCropOptions =
        if (isCrop) UCropStarter(false, ratioX, ratioY, cropWidth, cropHeight) else null
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // When appendStage returns false, the caller only receives onCancel and the config is left
        // untouched.
        if (!PhotoPickerFragment.appendStage(activity)) {
            callback.onCancel()
            return
        }
        val selectorFactory = PictureSelectorFactory(PictureSelector.create(activity), 1)
        val imageEngine = GlideImageLoader()
        // The config comes from the SelectorProviders singleton, so the values written below are
        // shared rather than local to this call.
        val config = SelectorProviders.getInstance().selectorConfig
        config.imageEngine = imageEngine
        config.compressFileEngine = ImageCompressConfig(100)
        config.isCompressEngine = true
        // Adds a copy of selectedList to the config's result list; a null list adds nothing.
        if (selectedList != null) {
            val currentSelectionMode = config.selectionMode
            config.selectedResult.addAll(ArrayList(selectedList))
        }
        config.cropFileEngine = mCropOptions
        // Maps the stored value to config.language: 6 gives 9, 7 gives 8, 5 gives 10, 0 gives 0,
        // and 1 or any other value keeps 2. Example: a stored 7 sets language 8.
        var language = 2
        val savedLanguage = KvStore.getInt(-2, "LANGUAFE")
        if (savedLanguage == 6) {
            language = 9
        } else if (savedLanguage == 7) {
            language = 8
        } else if (savedLanguage == 5) {
            language = 10
        } else if (savedLanguage != 1) {
            if (savedLanguage == 0) {
                language = 0
            } else {
                val languageCode = Locale.getDefault().language
            }
        }
        config.language = language
        config.isGif = true
        selectorFactory.setMaxSelectNum(maxCount)
        config.selectionMode = selectionMode
        // Single selection always allows exactly one item.
        config.maxSelectNum = if (selectionMode != 1) config.maxSelectNum else 1
        // With singleType true, isWithVideoImage is turned off.
        config.isWithVideoImage = !singleType
        config.isDisplayCamera = showCamera
        config.isEnablePreviewImage = isPreview
        // The picked result reaches callback through PhotoPickerFragment, and the return keeps the
        // permission path below from running too.
        PhotoPickerFragment.launch(activity, callback)
        return
    }
    // Below Android 13 the launch depends on a permission request for getPermission(1), and the
    // handler receives every picker option, the crop options and callback.
    PictureUtils.request(
        ImageLoaderBuilder(activity).buildRequest(
            listOf(ImageEngineHolder.getPermission(1))
        ),
        ImagePickerPermissionHandler(
            activity,
            1,
            100,
            false,
            selectedList,
            mCropOptions,
            maxCount,
            selectionMode,
            singleType,
            showCamera,
            isPreview,
            callback
        )
    )
}

/** Picks one image, cropped square, with the defaults above. */
fun pickImage(activity: FragmentActivity, callback: ImageSelectCallback<LocalMedia>) = launch(activity, callback = callback)

/** Picks up to maxCount images with the defaults above. */
fun selectListPhoto(activity: FragmentActivity, maxCount: Int, callback: ImageSelectCallback<LocalMedia>) =
    launch(activity, maxCount, callback = callback)

/** The picker as the room creation screen opens it: the picked media go to listener, a cancel to nothing. */
fun open(
    activity: FragmentActivity,
    maxSelectNum: Int,
    showCrop: Boolean,
    minCropCount: Int,
    selectedList: ArrayList<LocalMedia>?,
    showCamera: Boolean,
    cropWidth: Int?,
    cropHeight: Int?,
    listener: (ArrayList<LocalMedia>?) -> Unit
) = launch(
    activity, maxSelectNum, true, minCropCount, selectedList, showCrop,
    cropWidth = cropWidth, cropHeight = cropHeight, showCamera = showCamera,
    callback = object : ImageSelectCallback<LocalMedia> {
        // The result list, including null, goes to listener unchanged.
        override fun onResult(result: ArrayList<LocalMedia>?) = listener(result)
        override fun onCancel() {}
    }
)
}
