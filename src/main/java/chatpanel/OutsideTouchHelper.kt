package chatpanel

import android.view.View
import android.view.ViewGroup

/**
 * The expanded room chat's touch mask: a view laid over the screen's content above rootView, which
 * containerProvider gives. reset() takes a mask that is up away again.
 */
class OutsideTouchHelper(val rootView: View, val containerProvider: () -> ViewGroup?) {
    var maskView: View? = null

    fun reset() {
        maskView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        maskView = null
    }
}
