package com.model.room.widgets.floatview

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.base.common.base.app.BaseApplication
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * Shows the floating mini room view on top of the current screen while a room runs in the
 * background, and removes it again.
 */
class FloatViewManager {

    var listener: FloatViewListener? = null
    var floatView: EnFloatingView? = null
    private var shown = false

    init {
        // While shown, the view moves onto each screen that comes to the front (the room's screen closes as it is
        // minimised, and the screen below takes the view).
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                if (shown) attach(activity)
            }
        })
    }

    fun show() {
        shown = true
        attach(BaseApplication.currentActivity() as? Activity ?: return)
    }

    private fun attach(activity: Activity) {
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val view = floatView ?: EnFloatingView(activity, null).also { floatView = it }
        view.closeListener = listener
        if (view.parent !== content) {
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(
                view,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.CENTER_VERTICAL
                )
            )
        }
    }

    fun hide() {
        shown = false
        floatView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    companion object {
        @JvmStatic
        val instance: FloatViewManager? = FloatViewManager()
    }
}
