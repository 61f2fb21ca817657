package com.model.room.ui.dialog.voiceroom

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixGridLayoutSpacingLayoutManager : GridLayoutManager(null, 0) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        throw NullPointerException()
    }

}
