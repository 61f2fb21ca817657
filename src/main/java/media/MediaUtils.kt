package media

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.SdkVersionUtils

/** Where a picked file lies: on Android Q and later the picker keeps a sandbox copy's path. */
object MediaUtils {
    fun isAndroidQ(path: String?): Boolean = SdkVersionUtils.isQ() && !path.isNullOrEmpty()
}

/** The sandbox copy's path, under the picker's earlier name for it. */
val LocalMedia.androidQToPath: String? get() = sandboxPath

/** A picked file under the names the uploader reads: its file name and the original's size. */
val LocalMedia.name: String? get() = fileName
val LocalMedia.originalWidth: Int get() = width
val LocalMedia.originalHeight: Int get() = height

/** A picked entry that is already on a server (an http path) rather than on this device. */
fun LocalMedia.isRemote(): Boolean = PictureMimeType.isHasHttp(path)
val LocalMedia.remoteUrl: String get() = path

/** A picked image as the chat sends it: the original-image choice and the original file's path. */
val LocalMedia.originFlag: Boolean get() = isOriginal
val LocalMedia.originPath: String get() = if (isLocal()) realPath else path
fun LocalMedia.isLocal(): Boolean = !isRemote()
