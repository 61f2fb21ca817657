package picker

/** The picture selector's result callback: onResult with the picked media, or onCancel. */
typealias ImageSelectCallback<T> = com.luck.picture.lib.interfaces.OnResultCallbackListener<T>

/** One picked image (the picture selector's bean). */
typealias PickedImage = com.luck.picture.lib.entity.LocalMedia
