/*
 * Failure callback that only logs the throwable's message, which may be null.
 */
package com.base.common.view.videoPhotoView

import com.base.network.utils.LogUtils

/**
 * 加载失败
 */
object DefaultImageLoaderLoad7 : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        LogUtils.log(throwable.message)
    }

}
