/*
 * Drives the room member list. A refresh reloads from index 0, a load action continues from the
 * view model's memberCount, and the setting button on a row promotes that member to admin.
 */
package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cheers.samer.R
import refreshlayout.RefreshLayout
import pelmetro.ActionListener
import pelmetro.ResultListener

class RoomMemberListListener(
    val fragment: RoomMemberListFragment
) :
    ResultListener,
    ActionListener, OnItemChildClickListener {

    override fun onResult(refreshLayout: RefreshLayout?) {
        fragment.viewModel.loadMemberList(index = 0, null)
    }

    override fun onAction(refreshLayout: RefreshLayout?) {
        val viewModel = fragment.viewModel
        viewModel.loadMemberList(index = viewModel.memberCount, null)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The row is read before the view id is checked, so every child click looks up the item at
        // its position.
        val item = fragment.adapter.data[position]
        when (view.id) {
            R.id.btnSetting -> fragment.viewModel.setMemberToAdmin(item.userId)
        }
    }
}
