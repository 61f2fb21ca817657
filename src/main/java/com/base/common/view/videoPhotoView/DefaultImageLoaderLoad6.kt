/*
 * On a loaded file, builds an ImageSource from the file's URI, stores it in VideoPhotoView.cache
 * under key, then shows it in the subsampling view.
 */
package com.base.common.view.videoPhotoView

import android.net.Uri
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

/**
 * 加载成功
 */
class DefaultImageLoaderLoad6(
    private val imageView: SubsamplingScaleImageView,
    private val key: String
) : (File) -> Unit {

    override fun invoke(file: File) {
        val source = ImageSource.uri(Uri.fromFile(file))
        VideoPhotoView.cache.put(key, source)
        imageView.setImage(source)
    }

}
