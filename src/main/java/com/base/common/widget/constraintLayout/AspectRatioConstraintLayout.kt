/*
 * Lays out as a ConstraintLayout whose height is always derived from its measured width divided by
 * aspectRatio. The ratio comes from XML or setAspectRatio and defaults to 1.
 */
package com.base.common.widget.constraintLayout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.R

class AspectRatioConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private var aspectRatio = 1.0f

    fun setAspectRatio(aspectRatio: Float) {
        this.aspectRatio = aspectRatio
        requestLayout()
    }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioConstraintLayout)
            aspectRatio = typedArray.getFloat(R.styleable.AspectRatioConstraintLayout_aspectRatio, 1.0f)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Width 300px with ratio 1.5 gives height 200. The fraction is truncated.
        val height = (width / aspectRatio).toInt()
        // Measuring again with an exact height makes the children fit the derived size.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
