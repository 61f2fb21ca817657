/*
 * Decorates a two-column wall list in which position 0 is a header item with no side gaps, and
 * later positions pair up into rows. getItemOffsets adds a top gap to the first row, a bottom gap
 * to the last row and an outer side gap to each column, swapped for right-to-left layouts. It adds
 * nothing while a BaseWallAdapter has no data. onDraw paints one background behind the visible
 * items, then draws a header bitmap centred over the background's top edge.
 */
package profile

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.BaseApp
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.main.ui.adapter.wall.BaseWallAdapter
import kotlin.math.max

class NameplateWallDecoration : RecyclerView.ItemDecoration() {

    val background: Drawable = BaseApp.getContext()
        .getDrawable(R.mipmap.ic_nameplate_wall_bg)!!
    val topBitmap: Bitmap = BitmapFactory.decodeResource(
        BaseApp.getContext().resources,
        R.mipmap.ic_nameplate_wall_bg_top
    )
    /**
     * The background's top edge is moved down by this amount, so the header bitmap straddles it.
     */
    val bitmapHalfHeight: Int = topBitmap.height / 2
    val firstRowTopSpacing: Int = ScreenUtils.dp2px(16f)
    val bottomSpacing: Int = ScreenUtils.dp2px(38f)
    val bottomOffset: Int = ScreenUtils.dp2px(18f)
    val lastRowSpacing: Int = ScreenUtils.dp2px(20f)
    val sideSpacing: Int = ScreenUtils.dp2px(24f)
    val footerOffset: Int = ScreenUtils.dp2px(16f)
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        parent.adapter.let {
            if (it is BaseWallAdapter<*, *>) {
                // 没有数据时不设置间距
                if (it.data.isEmpty()) {
                    return
                }
            }
        }
        val layoutManager = parent.layoutManager ?: return
        val position = layoutManager.getPosition(view)
        // The first matching branch wins when cases overlap. For example, with 3 items, position 2
        // is also itemCount - 1 but still gets the first-row spacing.
        when (position) {
            1, 2 -> {
                outRect.top = firstRowTopSpacing
                outRect.bottom = 0
            }
            state.itemCount - 1 -> {
                outRect.top = 0
                outRect.bottom = bottomSpacing
            }
            // An even position here is the right column, so the last item sits alone on the final
            // row and only it needs the gap. For example, with 6 items, position 4 gets 0 and
            // position 5 gets 38 dp. An odd position shares the last row with the final item, so
            // both get the gap.
            state.itemCount - 2 -> {
                outRect.top = 0
                if (position % 2 == 0) {
                    // 右边
                    outRect.bottom = 0
                } else {
                    // 左边
                    outRect.bottom = bottomSpacing
                }
            }
            else -> {
                outRect.top = 0
                outRect.bottom = 0
            }
        }
        if (position > 0) {
            val rtl = layoutManager.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // In left-to-right layouts, odd positions get the gap on their left and even positions
            // on their right. In right-to-left layouts, this is reversed, so the gap stays on the
            // column's outer side.
            if (!rtl && position % 2 == 1 || (rtl && position % 2 == 0)) {
                outRect.left = sideSpacing
                outRect.right = 0
            } else {
                outRect.left = 0
                outRect.right = sideSpacing
            }
        } else {
            outRect.left = 0
            outRect.right = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager ?: return
        if (parent.childCount >= 1) {
            // 顶部根据首个条目底部
            val first = parent.getChildAt(0)
            val top: Int
            // While the header item is on screen, the header bitmap's top follows the header
            // item's bottom, but it is clamped at -topBitmap.height. Otherwise the bitmap is
            // placed entirely above the list.
            top = if (layoutManager.getPosition(first) == 0) {
                max(-topBitmap.height, first.bottom)
            } else {
                -topBitmap.height
            }
            // 底部根据末尾条目
            val last = parent.getChildAt(parent.childCount - 1)
            val bottom: Int
            bottom = if (layoutManager.getPosition(last) < state.itemCount - 1) {
                // 最后一项未显示时延伸到列表之外
                parent.height + footerOffset
            } else {
                // With the last item shown, the background ends 20 dp below that item. It still
                // reaches at least 18 dp above the list's bottom edge.
                max(parent.height - bottomOffset, last.bottom + lastRowSpacing)
            }
            // The side insets reuse the 16 dp firstRowTopSpacing value.
            background.setBounds(
                firstRowTopSpacing,
                top + bitmapHalfHeight,
                parent.width - firstRowTopSpacing,
                bottom
            )
            background.draw(canvas)
            // 绘制完背景再绘制顶部，避免被挡住
            val left = parent.width / 2 - topBitmap.width / 2
            canvas.drawBitmap(
                topBitmap,
                null,
                Rect(
                    left, top,
                    left + topBitmap.width,
                    top + topBitmap.height
                ), paint
            )
        }
    }
}
