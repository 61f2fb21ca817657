/*
 * Gives every item after the first a negative offset of spacing pixels on its end side. This pulls
 * the next item back over it.
 */
package com.model.room.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Position 0 and NO_POSITION (-1) get no offset.
        if (parent.getChildAdapterPosition(view) > 0) {
            // The offset goes on the right in LTR and on the left in RTL.
            if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                outRect.right = -spacing;
            } else {
                outRect.left = -spacing;
            }
        }
    }
}

typealias SpaceItemDecoration = ItemSpacingDecoration
