/*
 * Makes the width follow the height. When the parent fixes a positive height, that height is also
 * forced as an exact width. Otherwise the width spec passes through unchanged.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoomRocketPrizeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attributeSet,
    defStyleAttr
) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // An EXACTLY 300 px height measures the width as EXACTLY 300 px, whatever width was
        // offered; an AT_MOST, unspecified or zero height keeps the original width spec.
        val newPair: Int = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && height > 0) {
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(newPair, heightMeasureSpec)
    }
}
