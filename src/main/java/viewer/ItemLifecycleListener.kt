package viewer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told what happens to the viewer's pages: dragged away (how far, 0 to 1), dragged back in place,
 * released to close, selected, and left behind by a page change.
 */
interface ItemLifecycleListener {
    fun onViewDragged(holder: RecyclerView.ViewHolder, view: View, i: Float)

    fun onViewScrolled(holder: RecyclerView.ViewHolder, view: View, i: Float)

    fun onViewReleased(holder: RecyclerView.ViewHolder, view: View)

    fun onPositionChanged(holder: RecyclerView.ViewHolder, position: Int)

    fun onViewDetached(holder: RecyclerView.ViewHolder)
}
