/*
 * Drives the visitor list: pull-to-refresh resets paging to 0, load-more requests from the current
 * item count, and tapping a row opens that visitor's profile.
 */
package com.model.me.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import pelmetro.ResultListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import router.Router

class VisitorListListener(private val activity:VisitorListActivity) : ResultListener, OnLoadMoreListener, OnItemClickListener {
    override fun onResult(layoutProvider: LayoutProvider) {
        // page is reset before the request, so a refresh starts from the first record whatever was
        // loaded before.
        activity.page = 0
        activity.viewModel.loadVisitors(activity.page)
    }

    override fun onLoadMore() {
        // The next request starts at the count already loaded. For example, with 20 items
        // loaded, it passes 20.
        activity.page = activity.adapter.data.size
        activity.viewModel.loadVisitors(activity.page)
    }

    /**
     * Looks up the tapped visitor's id in the activity's adapter, not in the adapter passed to
     * this callback.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Router.getInstance().build("/model_main/UserInfoActivity")
            .withString("userId", activity.adapter.data[position].id)
            .navigation()
    }
}
