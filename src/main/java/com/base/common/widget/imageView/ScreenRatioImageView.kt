/*
 * Measures the image as a square whose side is a fraction of the screen width. The fraction is
 * read once at construction and turned into pixels.
 */
package com.base.common.widget.imageView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R.styleable as StyleableIds

/**
 * 按照屏幕宽度的百分比设置宽度
 */
class ScreenRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Holds a pixel size, not a ratio; with no attrs it stays 0, giving a 0×0 measure.
     */
    private var screenRatio = 0f


    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, StyleableIds.ScreenRatioImageView)
            // E.g. ratio 0.5 and ScreenUtils.screenWidth() returning 1080 store 540; a missing
            // attribute uses 1, the full width.
            screenRatio = typedArray.getFloat(0, 1f)
                .let { ratio -> ScreenUtils.screenWidth() * ratio }
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 设置基于屏幕宽度百分比的大小
        val spec = MeasureSpec.makeMeasureSpec(screenRatio.toInt(), MeasureSpec.EXACTLY)
        // The same exact spec is used for both width and height, so the parent's specs are
        // overridden and the view is always square.
        super.onMeasure(spec, spec)
    }
}
