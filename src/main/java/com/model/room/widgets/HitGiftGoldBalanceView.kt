package com.model.room.widgets

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.text.DecimalFormat

/**
 * The gold balance shown while a gift combo runs. It rests against the left or right edge of its
 * parent, or in its centre.
 */
class HitGiftGoldBalanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    enum class EdgeSide { LEFT, CENTER, RIGHT }

    class Binding(val root: View, val balance: TextView)

    val binding: Binding

    /** The balance text last shown. */
    var balance: String = ""

    /** The running count-up animation, if any. */
    var animator: Animator? = null

    val formatter = DecimalFormat("#,###")

    var edgeSide: EdgeSide? = null

    init {
        val text = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(0xFFFFE138.toInt())
        }
        addView(text, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        binding = Binding(this, text)
    }

    fun show() {
        visibility = View.VISIBLE
        post(ViewActionRunnable(this, SNAP))
    }

    fun hide() {
        post(ViewActionRunnable(this, 1))
    }

    fun reset() {
        post(ViewActionRunnable(this, 2))
    }

    fun resetPosition() {
        edgeSide = null
        snapToEdge(EdgeSide.CENTER)
        edgeSide = EdgeSide.CENTER
    }

    fun refresh() {
        binding.balance.text = balance
        requestLayout()
    }

    fun snapToEdge(side: EdgeSide) {
        val parentWidth = (parent as? View)?.width ?: return
        edgeSide = side
        x = when (side) {
            EdgeSide.LEFT -> 0f
            EdgeSide.CENTER -> (parentWidth - width) / 2f
            EdgeSide.RIGHT -> (parentWidth - width).toFloat()
        }
    }

    /** [x] kept inside a parent [parentWidth] wide. */
    fun resolveX(x: Float, parentWidth: Int): Float =
        x.coerceIn(0f, (parentWidth - width).coerceAtLeast(0).toFloat())

    private companion object {
        const val SNAP = 4
    }
}
