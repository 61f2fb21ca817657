/*
 * Draws behind a RecyclerView's items a single rounded background running from the top of the
 * first attached child to the bottom of the last, then optional lines along each child's bottom
 * edge. Both paints are built once from the constructor values and reused on every onDraw pass.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(
    bgSmall:Int,
    private val cornerRadius: Int,
    private val dividerHeight: Int = 0,
    dividerColor: Int = Color.WHITE,
    private val dividerInset: Int = 30,
    private val includeLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = bgSmall
    }

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        strokeWidth = dividerHeight.toFloat()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        // nothing is drawn when the only item has view type 1365
        if (adapter.itemCount == 1 && adapter.getItemViewType(0) == 1365) {
            return
        }
        // getChildAt returns null when no children are attached, so an empty list draws nothing.
        val firstChild = parent.getChildAt(0) ?: return
        val lastChild = parent.getChildAt(parent.childCount - 1) ?: return
        // 绘制背景
        val bounds = RectF(
            parent.paddingLeft.toFloat(),
            firstChild.top.toFloat(),
            (parent.width - parent.paddingRight).toFloat(),
            lastChild.bottom.toFloat()
        )
        // The rectangle spans the parent's padded width. For example, width 1080 with 20 padding
        // on each side gives x from 20 to 1060.
        c.drawRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), backgroundPaint)
        // dividerHeight defaults to 0, so a decoration built with defaults draws only the
        // background.
        if (dividerHeight > 0) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child)
                // The line under the last adapter item is skipped unless includeLast is set.
                if (!includeLast && position == adapter.itemCount - 1) {
                    continue
                }
                // no dividers when the first item has view type 273
                if(adapter.getItemViewType(0)==273) continue
                // For example, a child spanning 0 to 1000 with the default inset of 30 gets a line
                // from 30 to 970 at its bottom.
                val left = child.left.toFloat() + dividerInset
                val right = child.right.toFloat() - dividerInset
                val top = child.bottom.toFloat()
                c.drawLine(left, top, right, top, dividerPaint)


            }
        }

    }

}
