/*
 * Forces the image view's height from its width spec: height equals the width spec size divided by
 * aspectRatio. The ratio comes from index 0 of the AspectRatioImageView styleable, or 1 if unset,
 * and setAspectRatio changes it and requests a new layout.
 */
package com.base.common.widget.imageView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cheers.samer.R.styleable as StyleableIds

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatImageView(context, attrs, defStyleAttr) {
    private var aspectRatio = 1f


    init {
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, StyleableIds.AspectRatioImageView)
            // Only read when attrs is given; without attrs the ratio stays 1, giving a square.
            aspectRatio = typedArray.getFloat(0, 1f)
            typedArray.recycle()
        }
    }

    public fun setAspectRatio(ratio: Float) {
        aspectRatio = ratio
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Re-measures with an exact height taken from the width spec size, not the measured width;
        // e.g. width 300 and ratio 1.5 give height 200.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (MeasureSpec.getSize(widthMeasureSpec) / aspectRatio).toInt(),
                MeasureSpec.EXACTLY
            )
        )
    }
}
