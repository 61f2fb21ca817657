/*
 * Derives the panel's height from its width at a fixed ratio. A zero width or an exact height from
 * the parent is left to the normal measure. Otherwise the computed height is capped by any AT_MOST
 * bound and forced as exact.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

class SendLuckyBagPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 获取宽度的测量大小
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // 获取高度的测量模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthSize == 0 || heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 已知比例,反算高度
        var height = (widthSize * 1.7786666f).roundToInt()
        // With AT_MOST 600, height 667 is cut to 600; with an unspecified mode the ratio height
        // stands as it is.
        if (heightMode == MeasureSpec.AT_MOST) {
            MeasureSpec.getSize(heightMeasureSpec).also {
                if (height > it) height = it
            }
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
