package picker

/** One picked picture: the picture selector's own bean, as the feedback's image slots name it. */
typealias LocalPic = com.luck.picture.lib.entity.LocalMedia
