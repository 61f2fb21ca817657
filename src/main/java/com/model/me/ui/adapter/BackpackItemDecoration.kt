/*
 * Paints one background bitmap behind each group of three attached children and reserves 48dp
 * below every item. The bitmap is decoded when the decoration is created, and drawing reads the
 * adapter only to skip the work when it has no items.
 */
package com.model.me.ui.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.app.BaseApp
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.model.me.ui.adapter.userBackpack.UserBackpackAdapter

class BackpackItemDecoration(private val adapter: UserBackpackAdapter) : RecyclerView.ItemDecoration() {
    private val bitmap: Bitmap = BitmapFactory.decodeResource(BaseApp.appContext().resources, R.mipmap.ic_mall_goods_item1)

    init {
        BitmapFactory.decodeResource(BaseApp.appContext().resources, R.mipmap.ic_mall_goods_item1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Every item gets the same 48dp of bottom space, whatever its position.
        outRect.bottom = ScreenUtils.dp(48f)

        val childPosition = parent.getChildAdapterPosition(view)
        val topOffset = ScreenUtils.dp(12f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (adapter.items.isEmpty()) return

        // The index counts children attached on screen, not adapter positions, so each group of
        // three starts from whichever child is currently first in the layout.
        for ((position, child) in parent.children.withIndex()) {

            // Background drawn behind every row of three children
            if (position % 3 == 0) {
                // The band starts 12dp above the child and is 188dp tall. At density 3, a child
                // with top 100px gives top 100 - 36 = 64 and bottom 64 + 564 = 628.
                val top = child.top - ScreenUtils.dp(12f)
                val bottom = top + ScreenUtils.dp(188f)


                val destRect = Rect(0, top, parent.width, bottom)

                val paint = Paint()
                // With a null source rect the whole bitmap is scaled to fill destRect, stretching
                // it across the parent's full width.
                c.drawBitmap(bitmap, null, destRect, paint)
            }
        }
    }
}
