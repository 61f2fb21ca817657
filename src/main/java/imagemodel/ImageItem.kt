package imagemodel

/** One picked image: the picture selector's own bean. */
typealias ImageItem = com.luck.picture.lib.entity.LocalMedia
