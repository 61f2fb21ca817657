/*
 * Acts as a global layout listener that passes a view's on-screen bounds to a callback.
 * dispatchLayout can also be called directly. It returns without calling back when the view or
 * callback is null, or the view is detached or not shown.
 */
package evvinia

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutWatcher(
    mRootView: View,
    mOnLayoutChanged : (Rect) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    var rootView : View? = mRootView

    var onLayoutChanged : ((Rect) -> Unit)? = mOnLayoutChanged

    var treeObserver : ViewTreeObserver? = null

    override fun onGlobalLayout() {
        dispatchLayout()
    }

     fun dispatchLayout(){
        val view = rootView ?: return
        val callback = onLayoutChanged ?: return
        if(!view.isAttachedToWindow || !view.isShown) return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Example: location (10, 200) on a 300 x 50 view gives Rect(10, 200, 310, 250).
        callback(Rect(location[0], location[1], location[0] + view.width, location[1] + view.height))
    }

}
