/*
 * Handles the invite-details list. A refresh restarts paging from zero and also reloads the invite
 * description. Load-more asks for the next page, starting at the number of rows already in the
 * adapter. An avatar tap opens that user's profile. Each handler sets loadedCount on the fragment
 * just before it passes that value to the view model as the page offset.
 */
package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cheers.samer.R
import refreshlayout.RefreshLayout
import pelmetro.ResultListener

class InviteUserDetailsListener(
    val fragment: InviteUserDetailsFragment
) : ResultListener,
    OnLoadMoreListener, OnItemChildClickListener {

    override fun onResult(refreshLayout: RefreshLayout?) {
        fragment.loadedCount = 0
        fragment.viewModel.value.loadInviteUserDesc()
        fragment.viewModel.value.loadPageInviteReward(
            page = fragment.loadedCount,
            callback = fragment.InitListenerPageCallback()
        )
    }

    override fun onLoadMore() {
        // The offset equals the number of rows already shown, so 20 loaded rows make the next
        // request start at 20.
        fragment.loadedCount = fragment.adapter.data.size
        fragment.viewModel.value.loadPageInviteReward(
            page = fragment.loadedCount,
            callback = fragment.InitListenerRewardCallback()
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.imgVoiceRoomInviteUserDetailsAvatar -> {
                val item = fragment.adapter.data[position]
                // Rows without a userId are ignored.
                item?.userId?.let {
                    com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                        "/model_main/UserInfoActivity",
                        "userId",
                        it
                    )
                }
            }
        }
    }
}
