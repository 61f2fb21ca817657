package imagepicker

/** The picture selector's result callback: onResult with the picked media, or onCancel. */
typealias ImageSelectCallback<T> = com.luck.picture.lib.interfaces.OnResultCallbackListener<T>

/** The picture selector's launcher under the name the sign-up screen uses. */
typealias PhotoPickUtils = com.base.common.utils.pictureSelector.PictureLauncher

/** The picture selector's launcher under the name the profile editor uses. */
typealias ImagePicker = com.base.common.utils.pictureSelector.PictureLauncher
