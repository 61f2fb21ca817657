/*
 * Paints row separators in a RecyclerView: getItemOffsets reserves room under rows and onDraw
 * fills that room beneath them. Both apply the same position test and must be kept in step.
 */
package itemdecoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [dividerHeight] below every row but the last, filled with [dividerColor], with a line of
 * [dividerWidth] in [paddingColor] across its middle, inset by [paddingHeight] at both sides.
 */
class DividerDecoration(
    dividerColor: Int,
    private val dividerHeight: Int,
    private val dividerWidth: Int,
    paddingColor: Int,
    private val paddingHeight: Int
) : RecyclerView.ItemDecoration() {

    private val gapPaint = Paint().apply { color = dividerColor }
    private val linePaint = Paint().apply { color = paddingColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap and 4 does not; a view without an adapter
        // position, or a list without an adapter (count 0), gets none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            val top = child.bottom.toFloat()
            val bottom = top + dividerHeight
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), bottom, gapPaint)
            // Centres the line in the gap: dividerHeight 10 and dividerWidth 2 give a line from
            // top+4 to top+6.
            val lineTop = top + (dividerHeight - dividerWidth) / 2f
            c.drawRect(
                (parent.paddingLeft + paddingHeight).toFloat(), lineTop,
                (parent.width - parent.paddingRight - paddingHeight).toFloat(), lineTop + dividerWidth, linePaint
            )
        }
    }
}
