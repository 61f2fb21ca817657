package com.base.common.widget.textview

import android.content.Context
import android.util.AttributeSet
import com.base.common.view.ImageRoundCircleView

/** The round avatar image the layouts and bindings name: an [ImageRoundCircleView] clipped to a circle. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageRoundCircleView(context, attrs, defStyleAttr) {
    init {
        circle = true
    }
}
