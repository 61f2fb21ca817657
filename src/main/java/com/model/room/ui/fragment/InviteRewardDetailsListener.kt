package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.sagnbrlamer_2.samswcjwmer_2
import com.chad.library.adapter.base.sagnbrlamer_2.sasbckkvmer_2
import com.cheers.samer.R
import com.model.room.ui.viewmodel.InviteDetailsViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 邀请奖励详情监听器
 */
class InviteRewardDetailsListener(val fragment: InviteRewardDetailsFragment) :
    OnRefreshListener,
    sasbckkvmer_2,
    samswcjwmer_2 {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts again at offset 0 and resets the view model before loading. The result
        // replaces the whole list.
        fragment.itemCount = 0
        val viewModelLazy = fragment.viewModelLazy
        (viewModelLazy.value as InviteDetailsViewModel).reset()
        (viewModelLazy.value as InviteDetailsViewModel).loadRewardDetails(fragment.itemCount) {
            fragment.adapter.setList(it)
        }
    }

    override fun sagnbrlamer() {
        // The load-more offset is the number of rows already shown. For example, with 20 rows the
        // next request starts at 20.
        fragment.itemCount = fragment.adapter.sarshivimer.size
        // 加载更多
        (fragment.viewModelLazy.value as InviteDetailsViewModel).loadRewardDetails(
            fragment.itemCount,
        ) {
            // A null or empty page adds nothing.
            if (!it.isNullOrEmpty()) {
                fragment.adapter.addData(it)
            }
        }
    }

    override fun saveibgomer(position: Int, view: View) {
        // Only an avatar tap opens the profile. Rows with no userId do nothing.
        if (view.id == R.id.imgVoiceRoomInviteRewardDetailsAvatar) {
            fragment.adapter.sarshivimer[position]?.userId?.let { userId ->
                // 详情头像
                com.google.android.gms.internal.measurement.sagnbrlamer_2.saedvjrzmer(
                    "/model_main/UserInfoActivity",
                    "userId", userId
                )
            }
        }
    }
}
