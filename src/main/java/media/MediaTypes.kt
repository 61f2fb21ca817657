package media

/** One picked image, video or audio file: the picture selector's own bean, under the names callers use. */
typealias LocalMedia = com.luck.picture.lib.entity.LocalMedia
typealias MediaItem = com.luck.picture.lib.entity.LocalMedia
typealias ImageItem = com.luck.picture.lib.entity.LocalMedia
typealias MediaFile = com.luck.picture.lib.entity.LocalMedia
typealias PicMedia = com.luck.picture.lib.entity.LocalMedia
typealias ImageMediaBean = com.luck.picture.lib.entity.LocalMedia
