/*
 * Routes the room conversation list's taps and pulls to ARouter and the fragment's view model.
 * Unlike the full conversation list, a long press does nothing here and pull down refreshes no
 * header entries.
 */
package com.model.chat.ui.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import prirelix.ConversationInfoBean

/**
 * The room's conversation list: a row opens that chat in the room's chat dialog, pull down reloads
 * the list, pull up loads the next page.
 */
class RoomConversationListener(private val fragment: RoomConversationFragment) :
    OnItemChildClickListener, OnRefreshListener, OnLoadMoreListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The route must yield a DialogFragment for the cast; it is shown on the parent fragment's
        // manager, with the route path as its tag.
        val item = adapter.getItem(position) as ConversationInfoBean
        (ARouter.getInstance().build("/model_chat/RoomChatDialog")
            .withString("chat_account", item.recentContact.contactId)
            .navigation() as DialogFragment)
            .show(fragment.parentFragmentManager, "/model_chat/RoomChatDialog")
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.viewModel.getConversationByAllType(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.getConversationByAllType(false)
    }
}
