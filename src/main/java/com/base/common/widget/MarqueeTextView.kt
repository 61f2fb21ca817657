/*
 * Single-line AppCompatTextView that scrolls its text as an endless marquee. Every constructor
 * runs initMarquee. The view is selected again after each layout, because a TextView marquee runs
 * only while selected.
 */
package com.base.common.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initMarquee()
    }

    override fun canScrollHorizontally(direction: Int): Boolean {
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs after every layout, so setting isActive to false lasts only until the next
        // layout pass.
        isSelected = true
    }

    /** Whether the marquee runs: it scrolls only while the view is selected. */
    var isActive: Boolean
        get() = isSelected
        set(value) {
            isSelected = value
        }

    private fun initMarquee() {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isSelected = true
    }
}
