/*
 * Steps the VIP pager: action 0 moves one page back, and any other value one page forward.
 */
package com.model.room.ui.activity

import android.view.View

class VipClickListener(private val activity: VipActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.switchPage(-1)
            else -> activity.switchPage(1)
        }
    }

}
