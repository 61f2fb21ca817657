package tallato

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives single-span grid items offsets on their left and right; the sides swap
 * between the first column and the others, and in right-to-left layouts.
 */
class GridSpacingItemDecoration(@JvmField val firstOffset : Int, @JvmField val secondOffset : Int) : RecyclerView.ItemDecoration(){


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State){
        // Cleared first so that items that are not single-span grid items get no offsets.
        outRect.set(0,0,0,0) //сброс на стандартные

        val layoutParams = view.layoutParams
        if (layoutParams is GridLayoutManager.LayoutParams && layoutParams.spanSize == 1){
            // With firstOffset 8 and secondOffset 4, span 0 gets left 8 and right 4, and other
            // spans get left 4 and right 8.
            val leftOffset = if (layoutParams.spanIndex == 0) firstOffset else secondOffset
            val rightOffset = if (layoutParams.spanIndex == 0) secondOffset else firstOffset

            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL){
                outRect.right = leftOffset
                outRect.left = rightOffset
            }
            else{
                outRect.left = leftOffset
                outRect.right = rightOffset
            }
        }
    }
}
