package com.model.room.widgets.floatview

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.base.common.base.app.BaseApplication

/**
 * Shows the floating mini room view on top of the current screen while a room runs in the
 * background, and removes it again.
 */
class FloatViewManager {

    var listener: FloatViewListener? = null
    var floatView: EnFloatingView? = null

    fun show() {
        val activity = BaseApplication.currentActivity() as? Activity ?: return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = floatView ?: EnFloatingView(activity, null).also { floatView = it }
        view.closeListener = listener
        if (view.parent !== content) {
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(
                view,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }

    fun hide() {
        floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    companion object {
        @JvmStatic
        val instance: FloatViewManager? = FloatViewManager()
    }
}
