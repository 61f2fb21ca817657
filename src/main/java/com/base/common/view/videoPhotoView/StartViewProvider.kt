/*
 * Builds a placeholder ImageView sized like the start view and tags it with the start view's
 * screen position. ViewLocationHelper.loadStartLocation reads these tags back when a screen lookup
 * yields 0.
 */
package com.base.common.view.videoPhotoView

import android.view.View
import android.widget.ImageView
import com.cheers.samer.R
import telrimex.ViewProvider

internal class StartViewProvider(private val startView: View) : ViewProvider {
    override fun getView(): ImageView {
        // Read at call time; a view not yet laid out reports 0 width and height here.
        val width = startView.width
        val height = startView.height
        val location = intArrayOf(0, 0)
        startView.getLocationOnScreen(location)
        return ImageView(startView.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            left = 0
            right = width
            top = 0
            bottom = height
            setTag(R.id.viewer_start_view_location_0, location[0])
            setTag(R.id.viewer_start_view_location_1, location[1])
        }
    }
}
