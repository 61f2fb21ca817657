package picture

/** One picked picture: the picture selector's own bean, as the chat report's image slots name it. */
typealias LocalPicBean = com.luck.picture.lib.entity.LocalMedia
