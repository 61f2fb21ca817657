package com.model.room.ui.dialog.pk

import android.view.View

/**
 * The PK rank panel's close button ([type] 0).
 */
class RoomPkRankClickListener(private val dialog: RoomPkRankDialog, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) dialog.dismissAllowingStateLoss()
    }
}
