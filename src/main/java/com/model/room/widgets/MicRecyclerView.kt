/*
 * Lays out mic seats without item animations. When it cannot scroll, it passes a touch on only
 * where a visible child sits. After each changed layout it publishes the on-screen centre of every
 * seat to subscribers of locationChangeCallback.
 */
package com.model.room.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject

class MicRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    init {
        itemAnimator = null
    }

    /**
     * Each emitted list is indexed by position, and a null entry marks a seat that is hidden or
     * has zero size.
     */
    val locationChangeCallback = PublishSubject.create<ArrayList<IntArray?>>()


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val canScrollH = layoutManager?.canScrollHorizontally() == true

        val canScrollV = layoutManager?.canScrollVertically() == true

        if (canScrollH || canScrollV) {

            return super.dispatchTouchEvent(ev)
        } else {

            // When no visible child is under the touch, it returns false without dispatching,
            // which leaves the event for views behind this list. Without a layout manager both
            // checks are false and this filter applies.
            if (ev == null) {
                return false
            } else {
                val child = findChildViewUnder(ev.x, ev.y)
                return child?.visibility == View.VISIBLE && super.dispatchTouchEvent(ev)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (changed) {
            val locations = ArrayList<IntArray?>()
            layoutManager?.let { lm ->
                for (i in 0 until childCount) {
                    val child = lm.findViewByPosition(i)
                    locations.add(if (child?.visibility == View.VISIBLE
                            && child.width > 0 && child.height > 0) {
                        // Example: a 60 by 40 child whose top-left corner is at screen 100,200
                        // yields 130,220.
                        IntArray(2).also { array ->
                            child.getLocationOnScreen(array)
                            array[0] += child.width / 2
                            array[1] += child.height / 2
                        }
                    } else {
                        null
                    })
                }
                locationChangeCallback.onNext(locations)
            }
        }
    }
}
