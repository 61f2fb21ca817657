/*
 * Helpers for the viewer's enter and exit transitions. loadStartLocation computes a start view's
 * screen position into a caller's array. endTransition prepares a video holder, then posts
 * DoTransition and ties it to the fragment lifecycle. fadeOut chooses the animated view and timing
 * from the holder type and whether a start view exists.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.github.iielse.imageviewer.utils.Config
import viewholder.GenericViewHolder
import viewholder.PhotoViewHolder
import gallelin.VideoViewHolder
import kotlin.math.max

internal object ViewLocationHelper {
    var isTransitioning = false
    fun loadStartLocation(view: ImageView?, location: IntArray) {
        view?.getLocationOnScreen(location)
        // A zero from the screen lookup falls back to the coordinate tagged by StartViewProvider,
        // else 0; with a null view the array keeps the caller's values unless they are 0.
        if (location[0] == 0) location[0] =
            view?.getTag(R.id.viewer_start_view_location_0) as? Int ?: 0
        if (location[1] == 0) location[1] =
            view?.getTag(R.id.viewer_start_view_location_1) as? Int ?: 0
        // Mirrors x for right-to-left layouts, e.g. on a 1080-pixel-wide screen a 200-wide view at
        // x=100 becomes 1080-100-200=780.
        if (view?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            location[0] = view.context.resources.displayMetrics.widthPixels - location[0] - view.width
        }
    }

    /**
     * 结束过渡动画
     * @param view 第一次进入的view，可为null
     * @param fragment 此界面
     * @param holder 初始可视的 holder
     */
    fun endTransition(
        view: ImageView?,
        fragment: DialogFragment,
        holder: RecyclerView.ViewHolder
    ) {
        // For video, the transition image copies the cover's current offset and scale and replaces
        // it, so the animation starts from where the cover is shown.
        if (holder is VideoViewHolder) {
            holder.binding.image.translationX = holder.binding.cover.translationX
            holder.binding.image.translationY = holder.binding.cover.translationY
            holder.binding.image.scaleX = holder.binding.cover.scaleX
            holder.binding.image.scaleY = holder.binding.cover.scaleY
            holder.binding.image.visibility = View.VISIBLE
            holder.binding.cover.visibility = View.GONE
        }
        val doTransition = DoTransition(view, fragment, holder)
        // Posting runs the transition on a later pass of the item view's queue, after the
        // visibility swap above; the observer registered next receives the same DoTransition
        // instance.
        holder.itemView.post(doTransition)
        fragment.lifecycle.addObserver(
            TransitionEndObserver(
                fragment,
                holder,
                doTransition
            )
        )
    }

    internal fun fadeOut(holder: RecyclerView.ViewHolder, view: ImageView?) {
        if (holder is PhotoViewHolder) {
            if (view != null) {
                // With a start view the fade is instant but starts 20 ms before the transition
                // length (clamped at 0), e.g. a length of 300 gives a 280 ms delay; without one it
                // fades over the full length.
                holder.binding.view.animate().setDuration(0)
                    .setStartDelay(max(Config.DURATION_TRANSITION - 20, 0L)).alpha(0f).start()
            } else {
                holder.binding.view.animate().setDuration(Config.DURATION_TRANSITION).alpha(0f)
                    .start()
            }
        } else if (holder is GenericViewHolder) {
            // Generic holders always fade over the full length, whether or not a start view
            // exists.
            holder.binding.view.animate().setDuration(Config.DURATION_TRANSITION).alpha(0f).start()
        } else if (holder is VideoViewHolder) {
            // Video holders fade the transition image rather than the cover, with the same timing
            // rules as photos.
            if (view != null) {
                holder.binding.image.animate().setDuration(0)
                    .setStartDelay(max(Config.DURATION_TRANSITION - 20, 0L)).alpha(0f).start()
            } else {
                holder.binding.image.animate().setDuration(Config.DURATION_TRANSITION).alpha(0f)
                    .start()
            }
        }
    }
}
