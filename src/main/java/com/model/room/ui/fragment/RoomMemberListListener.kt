package com.model.room.ui.fragment

import android.view.View
import com.chad.library.adapter.base.sagnbrlamer_2
import com.cheers.samer.R
import refreshlayout.RefreshLayout
import pelmetro.ActionListener
import pelmetro.ResultListener

class RoomMemberListListener(
    val fragment: RoomMemberListFragment
) :
    ResultListener,
    ActionListener, sagnbrlamer_2.samswcjwmer_2 {

    override fun onResult(refreshLayout: RefreshLayout?) {
        // Refresh always restarts from offset 0 and ignores any paging position already reached.
        fragment.viewModel.value.loadMemberList(index = 0, null)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        val viewModel = fragment.viewModel.value
        // Load more uses memberCount as the next offset, so 20 members already loaded requests
        // from index 20.
        viewModel.loadMemberList(index = viewModel.memberCount, null)
    }

    override fun saveibgomer(position: Int, view: View) {
        val item = fragment.adapter.sarshivimer[position]
        when (view.id) {
            R.id.btnSetting -> fragment.viewModel.value.setMemberToAdmin(item.userId)
        }
    }
}
