/*
 * Glide listener for one page of the image pager. On a failed load it shows a short toast, but
 * only while the activity is alive and only when the failing holder's adapter position equals the
 * pager's current item. A successful load is left entirely to Glide.
 */
package com.model.dynamic.ui

import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cheers.samer.R

class DynamicImageRequestListener(
    private val activity: DynamicImageActivity,
    private val viewHolder: DynamicImageActivity.PhotoViewHolder
) : RequestListener<Drawable> {

    // Called when the image fails to load; only the page currently shown reports it
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // For example, a preloaded page at position 2 that fails while the pager shows page 0
        // stays silent. The finishing and destroyed checks keep a late failure from showing a
        // toast for a closing screen.
        if (
            !activity.isFinishing &&
            !activity.isDestroyed &&
            viewHolder.bindingAdapterPosition ==
                activity.binding.dynamicPager.currentItem
        ) {
            Toast.makeText(
                activity,
                R.string.dynamic_photo_error,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Glide still shows the error drawable.
        return false
    }

    /**
     * Returning false lets Glide set the loaded drawable on the target as usual.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean = false
}
