package com.model.room.ui.activity

import android.view.View
import com.cheers.samer.R
import com.chad.library.adapter.base.sagnbrlamer_2.samswcjwmer_2

class BlacklistDeleteListener(
    private val activity: RoomBlacklistActivity,
    private val roomId: String
) : samswcjwmer_2 {

    /**
     * Only the delete button is handled; clicks on other child views are ignored.
     */
    override fun saveibgomer(position: Int, view: View) {
        when (view.id) {
            R.id.btnVoiceBlackListItemDelete -> {
                // position indexes the adapter's data directly, so it must match the list as shown
                // at click time.
                val userId = activity.blacklistAdapter.data[position].userId.toString()
                activity.viewModel.value.deleteBlackUser(
                    roomId,
                    userId,
                    BlacklistDeleteCallback(activity, position)
                )
            }
        }
    }
}
