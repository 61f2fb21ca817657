/*
 * Opens the picture selector's gallery with only videos shown and Glide loading the thumbnails, at
 * most maxSelectSize picks. The outcome goes to the caller's callback, and a cancel also runs the
 * extra cancel action.
 */
package selector

import android.content.Context
import com.base.common.utils.pictureSelector.GlideImageLoader
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import java.util.ArrayList

/** Opens the picture selector's gallery for videos. */
object ImageSelectUtils {
    fun videoSelect(context: Context, maxSelectSize: Int, callback: ImageSelectCallback<LocalMedia>, cancel: () -> Unit) {
        PictureSelector.create(context)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideImageLoader())
            .setMaxSelectNum(maxSelectSize)
            .forResult(object : ImageSelectCallback<LocalMedia> {
                // The picked list passes through as given, including null.
                override fun onResult(result: ArrayList<LocalMedia>?) = callback.onResult(result)

                override fun onCancel() {
                    // The callback's onCancel runs before cancel(), so anything it sets is already
                    // in place when cancel runs.
                    callback.onCancel()
                    cancel()
                }
            })
    }
}
