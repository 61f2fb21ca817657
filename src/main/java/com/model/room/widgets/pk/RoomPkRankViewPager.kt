/*
 * A ViewPager that keeps the width from its measure spec but forces its measured height to half
 * the default display height, whatever the parent allows.
 */
package com.model.room.widgets.pk

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.Utils

class RoomPkRankViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val windowHeight = (Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
            ?.run {
                val point = Point()
                defaultDisplay.getSize(point)
                point.y
            } ?: -1
        // If the window service is unavailable the height is -1, and integer division -1 / 2 gives
        // 0.
        setMeasuredDimension(widthSize, windowHeight / 2)
    }
}
