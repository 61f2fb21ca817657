/*
 * Rx Action that hides the item view's loadingView when run, and does nothing if that child is not
 * found.
 */
package com.base.common.view.videoPhotoView

import io.reactivex.functions.Action
import android.view.View
import com.cheers.samer.R
import viewholder.ImageViewHolder

internal class HideLoadingTask(
    private val holder: VideoPhotoView,
    private val viewHolder: ImageViewHolder
) : Action {
    override fun run() {
        viewHolder.itemView.findViewById<View>(R.id.loadingView)?.run { visibility = View.GONE }
    }
}
