/*
 * Moves the view with the finger and snaps it to a side edge on release. ACTION_DOWN stores the
 * screen touch point and the view's position. Each ACTION_MOVE places the view at the finger's
 * offset from those values. ACTION_UP either snaps after a drag or reports onShow for a tap, and
 * ACTION_CANCEL always snaps. Subclasses learn the chosen edge through onEdgeChanged.
 */
package com.model.room.widgets.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A view that follows the finger and, when let go, rests against the nearer side edge of its
 * parent. A tap (no drag) reports onShow to the listener.
 */
open class BaseFloatingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    var closeListener: FloatViewListener? = null

    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragged = false

    fun setMagnetViewListener(listener: FloatViewListener?) {
        closeListener = listener
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragged = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // The flag stays set until the next press, so a finger that wanders back still
                // counts as a drag. Smaller moves still shift the view.
                if (abs(dx) > TOUCH_SLOP || abs(dy) > TOUCH_SLOP) dragged = true
                x = downX + dx
                y = downY + dy
            }

            MotionEvent.ACTION_UP -> {
                if (dragged) moveToEdge() else closeListener?.onShow()
            }

            MotionEvent.ACTION_CANCEL -> moveToEdge()
        }
        return true
    }

    private fun moveToEdge() {
        val parentWidth = (parent as? View)?.width ?: return
        // Compares the view's centre with the parent's. With a parent width of 1000, a view width
        // of 100 and x of 420, the centre is 470, so the view snaps left to 0.
        val isRight = x + width / 2f > parentWidth / 2f
        x = if (isRight) (parentWidth - width).toFloat() else 0f
        onEdgeChanged(isRight, false)
    }

    open fun onEdgeChanged(isRight: Boolean, isTouching: Boolean) {}

    private companion object {
        const val TOUCH_SLOP = 8f
    }
}
