package imageselect

/** The picture selector's result callback: onResult with the picked media, or onCancel. */
typealias ImageSelectCallback<T> = com.luck.picture.lib.interfaces.OnResultCallbackListener<T>
