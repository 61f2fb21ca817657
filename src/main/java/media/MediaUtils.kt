package media

import com.luck.picture.lib.utils.SdkVersionUtils

/** Where a picked file lies: on Android Q and later the picker keeps a sandbox copy's path. */
object MediaUtils {
    fun isAndroidQ(path: String?): Boolean = SdkVersionUtils.isQ() && !path.isNullOrEmpty()
}

/** The sandbox copy's path, under the picker's earlier name for it. */
val LocalMedia.androidQToPath: String? get() = sandboxPath
