/*
 * Routes list callbacks back to the followed-rooms fragment. A refresh result zeroes the
 * fragment's roomCount and then reloads. Load-more reloads without that reset. An item click opens
 * the tapped room.
 */
package com.model.room.ui.fragment.home

import android.view.View
import com.base.common.utils.EnterVoiceRoomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as LayoutProvider
import pelmetro.ResultListener

class FollowListListener(
    val fragment: HomeRoomFollowListFragment
) : ResultListener,
    OnLoadMoreListener,
    OnItemClickListener {

    override fun onResult(builder: LayoutProvider) {
        // roomCount is cleared only on refresh, so loadData sees a fresh start here but not on
        // load-more.
        fragment.roomCount = 0
        fragment.loadData()
    }

    override fun onLoadMore() {
        fragment.loadData()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item comes from the fragment's own adapter data, not from the adapter argument.
        val item = fragment.adapter.data[position]
        // Items with no id are skipped because enterVoiceRoom is given a non-null id; anchorUid is
        // always passed empty.
        if (item != null && item.id != null) {
            EnterVoiceRoomUtils.enterVoiceRoom(
                fragment.childFragmentManager,
                item.id!!,
                anchorUid = "",
                avatar = item.cover,
                roomName = item.name,
                tag = item.region,
            )
        }
    }
}
