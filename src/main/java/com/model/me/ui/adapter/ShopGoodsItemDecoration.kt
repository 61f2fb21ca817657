/*
 * Draws a shelf image under the first item of each row of three in a goods grid, and adds bottom
 * spacing to items the adapter holds. The shelf bitmap sits in the companion, so all instances
 * share one decode. onDraw scales the shelf to the parent's width minus a 4dp margin per side,
 * keeping its aspect ratio. It lines up the shelf's bottom with the item's bottom plus
 * bottomSpacing.
 */
package com.model.me.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.BaseApp
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R

class ShopGoodsItemDecoration(private val adapter: ShopGoodsAdapter) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * The bitmap is decoded lazily on the first draw and kept for the process lifetime. It is
         * null if decoding fails, which makes onDraw return early.
         */
        private val shelfBitmap: Bitmap? by lazy {
            val options = BitmapFactory.Options().apply {
                // inScaled = false keeps the resource's raw pixel size without density scaling.
                // onDraw sizes it to the view anyway.
                inScaled = false
            }
            BitmapFactory.decodeResource(
                BaseApp.appContext().resources,
                R.mipmap.ic_mall_palace_shelf,
                options
            )
        }
    }


    /**
     * These are reused on every draw so no objects are allocated per frame.
     */
    private val rect = RectF()
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val margin = ScreenUtils.dp(4f).toFloat()
    private val bottomSpacing = ScreenUtils.dp(12f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val itemCount = adapter.data.size
    val position = parent.getChildAdapterPosition(view)

    // Positions of -1 and positions past the data size get no spacing. Other items get 24dp:
    // bottomSpacing plus another 12dp.
    if (position >= 0 && position < itemCount) {
        outRect.bottom = bottomSpacing + ScreenUtils.dp(12f)
    }

    val childPosition = parent.getChildAdapterPosition(view)
    val topOffset = ScreenUtils.dp(12f)
}


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (adapter.data.isEmpty()) return
        val bitmap = shelfBitmap ?: return

        val scaledWidth = parent.width - margin * 2
        if (scaledWidth <= 0f) return

        // For example, a 1080px parent with a 12px margin gives a width of 1056. A 750x200 bitmap
        // then gets a height of 1056 * 200 / 750 = 281.6px.
        val scaledHeight = scaledWidth * bitmap.height / bitmap.width

        // A shelf is drawn under the first item of every row of three
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // Adapter positions 0, 3, 6 and so on start a row. Children without a valid position
            // (-1) are skipped.
            if (position in adapter.data.indices && position % 3 == 0) {
                val bottom = (child.bottom + bottomSpacing).toFloat()

                rect.set(
                    margin,
                    bottom - scaledHeight,
                    parent.width - margin,
                    bottom
                )
                c.drawBitmap(bitmap, null, rect, paint)
            }
        }
    }
}
