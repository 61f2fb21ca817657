package com.base.common.view.videoPhotoView

import android.view.View
import com.cheers.samer.R
import io.reactivex.disposables.saveibgomer_2
import viewholder.ImageViewHolder

/**
 * 显示加载视图
 */
class DefaultImageLoaderLoad4(
    private val loader: VideoPhotoView,
    private val holder: ImageViewHolder
) : (saveibgomer_2) -> Unit {

    /**
     * The disposable is ignored; the loading view is shown only if this item layout has one.
     */
    override fun invoke(disposable: saveibgomer_2) {
        holder.itemView.findViewById<View>(R.id.loadingView)?.visibility = View.VISIBLE
    }

}
