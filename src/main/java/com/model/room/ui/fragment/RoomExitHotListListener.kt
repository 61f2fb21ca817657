/*
 * Drives the exit hot-list refresh layout. Refresh asks the view model for page 0, so the list
 * restarts. Load-more asks for the page held in the view model's recommendPage.
 */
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
        fragment.viewModel.getVoiceRoomRecommendList(0)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more continues from recommendPage, which each loaded page moves on.
        fragment.viewModel.getVoiceRoomRecommendList(fragment.viewModel.recommendPage)
    }
}
