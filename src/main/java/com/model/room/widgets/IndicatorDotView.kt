/*
 * Forces an ImageView to an exact square of density times scale pixels and pads it by density
 * times paddingScale. It also reapplies a fixed start margin on every measure and layout pass. As
 * a page listener, it only toggles isSelected, so drawable state selectors decide how it looks.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.base.common.utils.ScreenUtils
import listener.PageChangeListener

/**
 * Square indicator item whose size and padding scale with the screen density;
 * selection state follows the page listener callbacks.
 */
class IndicatorDotView : ImageView, PageChangeListener {

    /**
     * This is the side length in pixels; for example, density 3 with scale 6 gives 18.
     */
    private val scaledSize: Float
    private val marginStart: Int

    @JvmOverloads
    constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
        scale: Float = 1f,
        paddingScale: Float = 1f,
        marginStart: Int = 0
    ) : super(context, set, defStyleAttr, defStyleRes) {
        scaledSize = ScreenUtils.getDensity() * scale

        this.marginStart = marginStart

        // Padding is density times paddingScale, so the default of 1 leaves 1 dp on each edge.
        val padding = ScreenUtils.getDensity() * paddingScale
        setPadding(
            padding.toInt(),
            padding.toInt(),
            padding.toInt(),
            padding.toInt()
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The margin applies only when the parent uses margin-capable params; any other params are
        // left untouched.
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.let {
            it.marginStart = marginStart
            // Assigning layoutParams again requests a new layout, so the updated margin is picked
            // up.
            layoutParams = it
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // An EXACTLY spec ignores the parent's constraints, and the size is truncated: density
        // 2.75 with scale 4 gives 11.
        val measureSpec =
            View.MeasureSpec.makeMeasureSpec(scaledSize.toInt(), View.MeasureSpec.EXACTLY)
        super.onMeasure(measureSpec, measureSpec)
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        marginLayoutParams?.let {
            it.marginStart = marginStart
            layoutParams = it
        }
    }

    /**
     * Scroll progress causes no visual change; only the select and unselect callbacks matter.
     */
    override fun onPageScrolled(
        position: Int,
        index: Int,
        fraction: Float,
        isForward: Boolean
    ) {

    }

    override fun onPageUnselected(position: Int, index: Int) {
        // Changing isSelected refreshes the drawable state, which lets a selector image switch.
        isSelected = false
    }

    override fun onPageSelected(position: Int, index: Int) {
        isSelected = true
    }

    override fun onPageOffsetChanged(
        position: Int,
        index: Int,
        fraction: Float,
        isForward: Boolean
    ) {

    }

}
