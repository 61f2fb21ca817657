/*
 * Routes refresh, load-more and avatar clicks from the invite reward details screen to its view
 * model. The fragment's itemCount serves as the page offset. Refresh sets it to 0. Load-more sets
 * it to the adapter's current row count. Each request passes its own load-state observer.
 */
package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.cheers.samer.R
import com.model.room.ui.viewmodel.InviteDetailsViewModel
import drarotia.InviteRewardInfoBean
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 邀请奖励详情监听器
 */
class InviteRewardDetailsListener(val fragment: InviteRewardDetailsFragment) :
    OnRefreshListener,
    OnLoadMoreListener,
    OnItemChildClickListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts again at offset 0 and reloads the summary; the first page then replaces
        // the whole list.
        fragment.itemCount = 0
        val viewModelLazy = fragment.viewModel
        viewModelLazy.loadRewardDetails()
        viewModelLazy.loadPageInviteReward(fragment.itemCount, LoadStateObserver1(fragment))
    }

    override fun onLoadMore() {
        // The offset equals the number of rows already shown, so 20 loaded rows request the next
        // page from offset 20.
        fragment.itemCount = fragment.adapter.data.size
        // 加载更多
        fragment.viewModel.loadPageInviteReward(fragment.itemCount, LoadStateObserver2(fragment))
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the avatar child view navigates. A null item or a missing userId does nothing.
        if (view.id == R.id.imgVoiceRoomInviteRewardDetailsAvatar) {
            (fragment.adapter.data[position] as InviteRewardInfoBean?)?.userId?.let { userId ->
                // 详情头像
                com.base.common.base.base.Navigator.navigateForResult(
                    "/model_main/UserInfoActivity",
                    "userId", userId
                )
            }
        }
    }
}
