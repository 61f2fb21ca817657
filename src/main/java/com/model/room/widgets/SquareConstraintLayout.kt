/*
 * A constraint layout that, once isSquare is set, measures its height with the width's spec, so
 * its height follows its width.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SquareConstraintLayout: ConstraintLayout {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    // Square sizing is on once its owner sets this.
    var isSquare = false
        set(value) {
            field = value
            // Remeasures so the change takes effect on the next layout pass.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height gets the width's mode and size. An exact 200 px width gives an exact 200 px
        // height, while an AT_MOST width only caps the height at the same size.
        super.onMeasure(widthMeasureSpec, if (isSquare) widthMeasureSpec else heightMeasureSpec)
    }
}
