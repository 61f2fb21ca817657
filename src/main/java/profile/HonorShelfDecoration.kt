/*
 * Draws a shelf background image beneath each grid row of single-span items in a RecyclerView, and
 * reserves space under those items for it. getItemOffsets adds a fixed bottom gap to every
 * single-span cell. onDraw runs before the children are drawn and paints the image across the
 * padded width. The image's bottom edge meets the end of that gap under the row's first-column
 * cell.
 */
package profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import java.lang.Math as DpUtils

class HonorShelfDecoration(context: Context) : RecyclerView.ItemDecoration() {

    val background: Drawable = requireNotNull(context.getDrawable(R.mipmap.ic_bg_user_info_honor_shelf))

    /**
     * 16 dp converted to pixels and rounded. It is both the gap below each cell and the point
     * where the shelf image ends.
     */
    val itemSpacing =
        DpUtils.round(16 * context.resources.displayMetrics.density)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val layoutParams = view.layoutParams
        if (layoutParams is GridLayoutManager.LayoutParams && layoutParams.spanSize == 1) {
            outRect.bottom = itemSpacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val maxWidth = parent.width - parent.paddingLeft - parent.paddingRight
        // 背景图高度按 924:105 的宽高比计算
        val imageHeight =
            DpUtils.round((if (maxWidth < 0) 0 else maxWidth) * 105f / 924f)
        // A zero or negative content width gives a height of 0, so nothing is drawn.
        if (imageHeight > 0) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val layoutParams = child.layoutParams
                if (layoutParams is GridLayoutManager.LayoutParams && layoutParams.spanSize == 1 && layoutParams.spanIndex == 0) {
                    // Adding translationY keeps the shelf aligned with its row while item
                    // animations move the row.
                    val imageBottom =
                        child.bottom + DpUtils.round(child.translationY) + itemSpacing
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    background.setBounds(left, imageBottom - imageHeight, right, imageBottom)
                    background.draw(canvas)
                }
            }
        }
    }
}
