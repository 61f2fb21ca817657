/*
 * Transition listener that shares TransitionState.isTransitioning: start sets it, and end clears
 * it and then finishes the item by type. A photo holder reloads its image from the Photo tagged on
 * its view, using ImageViewer.config or a new DefaultMediaLoader when that is null. A video holder
 * shows its cover and hides the transition image.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.cheers.samer.R
import core.Photo
import loader.DefaultMediaLoader
import viewer.ImageViewer
import viewholder.PhotoViewHolder
import gallelin.VideoViewHolder

//PhotoView和Video共用界面(TransitionEndListener)
internal class TransitionEndListener(private val holder: RecyclerView.ViewHolder) :
    TransitionListenerAdapter() {

    override fun onTransitionEnd(transition: Transition) {
        // Only the first end after a start does the work; further ends while the flag is false do
        // nothing.
        if (TransitionState.isTransitioning) {
            TransitionState.isTransitioning = false
            when (holder) {
                is PhotoViewHolder -> {
                    holder.binding.let {
                        // The cast throws if the item data tag is missing or not a Photo.
                        val photo = it.view.getTag(R.id.viewer_adapter_item_data) as Photo
                        (ImageViewer.config ?: DefaultMediaLoader()).loadImage(it.view, photo, holder)
                    }
                }
                is VideoViewHolder -> {
                    holder.binding.cover.visibility = View.VISIBLE
                    holder.binding.image.visibility = View.GONE
                }
            }
        }
    }

    override fun onTransitionStart(transition: Transition) {
        TransitionState.isTransitioning = true
    }
}
