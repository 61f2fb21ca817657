package com.model.room.ui.fragment

import refreshlayout.RefreshLayout
import refreshlistener.OnLoadMoreListener
import refreshlistener.OnRefreshListener

/**
 * 刷新与加载更多监听器
 */
class RoomExitHotListListener(val fragment: RoomExitHotListFragment) :
    OnRefreshListener,
    OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadHotList(0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more continues from hotListOffset, which this listener never updates.
        fragment.viewModel.loadHotList(fragment.viewModel.hotListOffset)
    }
}
