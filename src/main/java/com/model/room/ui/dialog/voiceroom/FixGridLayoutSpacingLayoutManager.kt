/*
 * A GridLayoutManager subclass whose only override, checkLayoutParams, passes straight to the
 * parent, so it lays out exactly like GridLayoutManager.
 */
package com.model.room.ui.dialog.voiceroom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixGridLayoutSpacingLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return super.checkLayoutParams(lp)
    }

}
