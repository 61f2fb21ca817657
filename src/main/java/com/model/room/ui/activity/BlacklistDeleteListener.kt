/*
 * Reacts only to an item's delete button: it asks the activity's view model to drop that row's
 * user from this room's blacklist.
 */
package com.model.room.ui.activity

import android.view.View
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class BlacklistDeleteListener(
    private val activity: RoomBlacklistActivity,
    private val roomId: String
) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.btnVoiceBlackListItemDelete -> {
                // The clicked position picks the row's user and is also handed, with the activity,
                // to RemoveItemAction.
                val userId = activity.blacklistAdapter.data[position]?.userId.toString()
                activity.viewModel.deleteBlackUser(
                    roomId,
                    userId,
                    RoomBlacklistActivity.RemoveItemAction(activity, position)
                )
            }
        }
    }
}
