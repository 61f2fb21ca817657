package com.model.dynamic.ui

import android.graphics.drawable.Drawable
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.saywvofnmer_2
import com.cheers.samer.R
import imagetarget.ImageTarget

/**
 * Ties image failures to one pager page so errors only surface for the page the user is on.
 */
class DynamicImageRequestListener(
    private val activity: DynamicImageActivity,
    private val viewHolder: DynamicImageActivity.ImageHolder
) : saywvofnmer_2<Drawable> {

    // Called when the image fails to load; only the page currently shown reports it
    override fun saeqsudxmer(
        e: GlideException?,
        model: Any?,
        target: ImageTarget
    ) {
        // A finishing or destroyed activity shows no toast.
        if (
            !activity.isFinishing &&
            !activity.isDestroyed &&
            viewHolder.bindingAdapterPosition ==
                activity.binding.pager.currentItem
        ) {
            Toast.makeText(
                activity,
                R.string.dynamic_photo_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun samswcjwmer(
        resource: Drawable?,
        model: Any,
        target: ImageTarget?,
        dataSource: DataSource
    ): Boolean = false
}
