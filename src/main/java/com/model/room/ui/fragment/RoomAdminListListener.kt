/*
 * Refreshes the room admin list and removes an admin when a row's remove button is tapped. Both
 * actions go through the fragment's view model.
 */
package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cheers.samer.R
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 管理员监听器
 */
class RoomAdminListListener(val fragment: RoomAdminListFragment) :
    OnRefreshListener,
    OnItemChildClickListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.loadAdminList(null)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read before the id check, so every child click indexes data at position.
        val item = fragment.adapter.data[position]
        // Only btnRemove acts; other child views are ignored.
        if (view.id == R.id.btnRemove) {
            fragment.viewModel
                .removeAdmin(item.userId)
        }
    }
}
