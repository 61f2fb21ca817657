package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.sagnbrlamer_2
import com.cheers.samer.R
import refreshlayout.RefreshLayout
import pelmetro.ResultListener

class InviteUserDetailsListener(
    val fragment: InviteUserDetailsFragment
) : ResultListener,
    sagnbrlamer_2.sasbckkvmer_2, sagnbrlamer_2.samswcjwmer_2 {

    override fun onResult(refreshLayout: RefreshLayout?) {
        // Reset before requesting so the reward list is fetched again from 0.
        fragment.loadedCount = 0
        fragment.viewModel.value.loadInviteUserDesc()
        fragment.viewModel.value.loadPageInviteReward(
            page = fragment.loadedCount,
            callback = fragment.InitListenerPageCallback()
        )
    }

    override fun sagnbrlamer() {
        // The next page value is the number of rows already in the adapter; 20 loaded rows gives
        // page 20.
        fragment.loadedCount = fragment.adapter.data.size
        fragment.viewModel.value.loadPageInviteReward(
            page = fragment.loadedCount,
            callback = fragment.InitListenerRewardCallback()
        )
    }

    override fun saveibgomer(position: Int, view: View) {
        when (view.id) {
            R.id.imgVoiceRoomInviteUserDetailsAvatar -> {
                val item = fragment.adapter.data[position]
                // Rows without a userId do nothing when the avatar is tapped.
                item?.userId?.let {
                    com.google.android.gms.internal.measurement.sagnbrlamer_2.saedvjrzmer(
                        "/model_main/UserInfoActivity",
                        "userId",
                        it
                    )
                }
            }
        }
    }
}
