package com.base.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * @Description:     根据文字的长度，改变自身的宽度
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : TextView(context, attrs, defStyleAttr, defStyleRes) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure, which has built the layout for this pass.
        val layout = layout
        val lines = layout.lineCount
        var maxWidth = 0f

        for (i in 0 until lines) {
            maxWidth = Math.max(layout.getLineWidth(i), maxWidth)
        }

        // Width becomes the widest line, rounded up to an int (e.g. 120.7 -> 121), plus horizontal
        // padding. Height stays as measured by TextView.
        setMeasuredDimension(Math.ceil(maxWidth.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight, measuredHeight)
    }
}
