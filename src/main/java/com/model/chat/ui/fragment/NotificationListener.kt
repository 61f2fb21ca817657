/*
 * Forwards the notice list's gestures to the fragment's view model or to ARouter. The tab is read
 * from the fragment on every call, so both pulls follow whichever tab it currently holds.
 */
package com.model.chat.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cheers.samer.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import drarotia.UserNotificationListBean.NotificationListBean

/**
 * The notice list's listeners: pull down reloads the tab, pull up loads the next page, a user's
 * avatar opens their profile and the translate label translates the notice.
 */
class NotificationListener(private val fragment: ChatNotificationListFragment) :
    OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadList(fragment.tabType, true)
    }

    /**
     * Same tab as a refresh; only the flag differs, false to continue the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadList(fragment.tabType, false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as NotificationListBean
        // Only the avatar and the translate label act; a click on any other child view does
        // nothing.
        when (view.id) {
            // The profile opened is the first user of the notice, so a null or empty user list
            // opens nothing.
            R.id.civAvatar -> item.users?.firstOrNull()?.let { user ->
                ARouter.getInstance().build("/model_main/UserInfoActivity")
                    .withString("userId", user.id)
                    .navigation()
            }
            R.id.tvNoticeTran -> fragment.viewModel.translate(item)
        }
    }
}
