package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between grid cells: [horizontalSpacing] between columns and [verticalSpacing] between rows,
 * none at the outer edges. [orientation] is the grid's RecyclerView orientation, and the first
 * [headerCount] items get no offsets.
 */
class GridSpacingDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val orientation: Int,
    private val headerCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) - headerCount
        if (position < 0 || spanCount <= 0) return
        val span = position % spanCount
        val line = position / spanCount
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = span * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (span + 1) * horizontalSpacing / spanCount
            if (line > 0) outRect.top = verticalSpacing
        } else {
            outRect.top = span * verticalSpacing / spanCount
            outRect.bottom = verticalSpacing - (span + 1) * verticalSpacing / spanCount
            if (line > 0) outRect.left = horizontalSpacing
        }
    }
}
