package mime

import com.luck.picture.lib.config.PictureMimeType

/** A picked file's kind from its MIME type, as the picture selector tells it. */
object MimeTypeUtils {
    fun isGif(mimeType: String?): Boolean = PictureMimeType.isHasGif(mimeType)

    fun isVideo(mimeType: String?): Boolean = PictureMimeType.isHasVideo(mimeType)
}
