/*
 * One-shot listener that requests a new insets pass the first time its view attaches, then removes
 * itself.
 */
package com.base.common.widget

import android.view.View
import androidx.core.view.ViewCompat

class WindowAttachListener(private val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // no-op
    }
}
