package com.model.room.ui.dialog.pk

import refresh.LoadMoreListener
import refresh.RefreshListener
import refreshlayout.RefreshLayout

class RoomPkRecordListener(
    private val dialog: RoomPkRecordDialog
) : RefreshListener, LoadMoreListener {

    // Refreshing starts again from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        dialog.viewModel.loadPage(0)
    }

    /**
     * Requests the view model's currentPage as it stands; this listener never advances it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val roomPkRecordViewModel = dialog.viewModel
        roomPkRecordViewModel.loadPage(roomPkRecordViewModel.currentPage)
    }
}
