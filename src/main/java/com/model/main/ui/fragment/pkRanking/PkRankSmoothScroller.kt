/*
 * Smooth scroller that lines up the target item's start edge with the list's start when scrolling
 * horizontally, at 300 ÷ densityDpi milliseconds per pixel (0.625 at 480 dpi).
 */
package com.model.main.ui.fragment.pkRanking

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class PkRankSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }
    override fun calculateSpeedPerPixel(
        displayMetrics: DisplayMetrics
    ): Float {
        return 300f / displayMetrics.densityDpi
    }
}
