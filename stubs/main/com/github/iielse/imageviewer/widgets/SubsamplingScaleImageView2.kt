package com.github.iielse.imageviewer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * Stand-in for the image viewer's large-image view, written from the app's calls: the served
 * subsampling image view, which can also be dragged down to close while not zoomed in.
 */
open class SubsamplingScaleImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SubsamplingScaleImageView(context, attrs) {

    /** In order: dragged (how far), dragged back in place (how far it was), released to close. */
    interface Listener {
        fun onDrag(view: SubsamplingScaleImageView2, fraction: Float)

        fun onRestore(view: SubsamplingScaleImageView2, fraction: Float)

        fun onRelease(view: SubsamplingScaleImageView2)
    }

    private var listener: Listener? = null
    private val drag = DragToDismiss(this, object : DragToDismiss.Callback {
        override fun onDrag(fraction: Float) {
            listener?.onDrag(this@SubsamplingScaleImageView2, fraction)
        }

        override fun onRestore(fraction: Float) {
            listener?.onRestore(this@SubsamplingScaleImageView2, fraction)
        }

        override fun onRelease() {
            listener?.onRelease(this@SubsamplingScaleImageView2)
        }
    })

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val notZoomed = !isReady || scale <= minScale
        drag.onInterceptTouchEvent(event, notZoomed)
        return drag.onTouchEvent(event) || super.dispatchTouchEvent(event)
    }
}
