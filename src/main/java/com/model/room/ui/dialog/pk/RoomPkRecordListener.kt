package com.model.room.ui.dialog.pk

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener as LoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as RefreshListener
import refreshlayout.RefreshLayout

class RoomPkRecordListener(
    private val dialog: RoomPkRecordDialog
) : RefreshListener, LoadMoreListener {

    // Refreshing starts again from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        dialog.viewModel.apiRoomPkRecordList(0)
    }

    /**
     * Requests the view model's current offset as it stands; this listener never advances it.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val roomPkRecordViewModel = dialog.viewModel
        roomPkRecordViewModel.apiRoomPkRecordList(roomPkRecordViewModel.offset)
    }
}
