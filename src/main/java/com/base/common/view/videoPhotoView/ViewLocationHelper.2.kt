package com.base.common.view.videoPhotoView

import android.view.View
import android.widget.ImageView
import com.cheers.samer.R

internal object ViewLocationHelper {
    var flag = false

    fun resolveLocation(view: ImageView?, location: IntArray) {
        view?.getLocationOnScreen(location)
        // Fall back to the location stored in the view's tags when the screen position is zero
        if (location[0] == 0) {
            location[0] = view?.getTag(R.id.viewer_start_view_location_0) as? Int ?: 0
        }
        if (location[1] == 0) {
            location[1] = view?.getTag(R.id.viewer_start_view_location_1) as? Int ?: 0
        }
        // RTL mirrors x: screen 1080, x 100, width 200 gives 780.
        if (view != null && view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            location[0] = view.context.resources.displayMetrics.widthPixels - location[0] - view.width
        }
    }

}
