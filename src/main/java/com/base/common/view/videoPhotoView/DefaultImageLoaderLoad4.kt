/*
 * Callback run with a Disposable that makes the holder's loadingView visible when the item view
 * contains one, and otherwise does nothing.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import com.cheers.samer.R
import io.reactivex.disposables.Disposable
import viewholder.ImageViewHolder

/**
 * 显示加载视图
 */
class DefaultImageLoaderLoad4(
    private val loader: VideoPhotoView,
    private val holder: ImageViewHolder
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        holder.itemView.findViewById<View>(R.id.loadingView)?.visibility = View.VISIBLE
    }

}
