/*
 * Finishes the given activity on click, casting it to InviteActivity, InviteDetailsActivity or
 * WalletActivity for type 0, 1 or any other value.
 */
package com.model.room.ui.activity

import android.view.View
import com.base.common.base.base.BaseActivity

class BackClickListener(private val activity: BaseActivity<*>, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (activity as InviteActivity).finish()
            1 -> (activity as InviteDetailsActivity).finish()
            else -> (activity as WalletActivity).finish()
        }
    }
}
