/*
 * Turns the conversation list's taps, long presses and pulls into calls on ARouter, the IM message
 * service, EventBus and the fragment's view model. Each adapter callback reads the row's
 * ConversationInfoBean by position, and the class keeps no state besides the fragment it was built
 * with.
 */
package com.model.chat.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.NIMClient
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import event.ConversationStickyEvent
import org.greenrobot.eventbus.EventBus
import prirelix.ConversationInfoBean

/**
 * The conversation list's listeners: a row opens its chat, a long press pins or unpins it, pull
 * down reloads the list and the header entries, pull up loads the next page.
 */
class ConversationListener(private val fragment: ConversationFragment) :
    OnItemChildClickListener, OnItemChildLongClickListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * The clicked view's id is never checked, so any child view the adapter reports opens the
     * chat; the chat is named only by the contact's account.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as ConversationInfoBean
        ARouter.getInstance().build("/model_chat/ChatActivity")
            .withString("chat_account", item.recentContact.contactId)
            .navigation()
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = adapter.getItem(position) as ConversationInfoBean
        val recent = item.recentContact
        val msgService = NIMClient.getService(MsgService::class.java)
        // The new state is the opposite of the row's current one: a pinned row is unpinned and any
        // other row is pinned.
        val sticky = !item.isStickTop
        if (sticky) {
            msgService.addStickTopSession(recent.contactId, recent.sessionType, null)
        } else {
            msgService.removeStickTopSession(recent.contactId, recent.sessionType, null)
        }
        // The event carries the requested state and is posted right after the request is made,
        // without waiting on a callback.
        EventBus.getDefault().post(ConversationStickyEvent(recent.contactId, recent.sessionType, sticky))
        // Returning true reports the long press as handled.
        return true
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull down also refreshes the header entries, which pull up leaves as they are; neither
        // method ends the refresh or load-more indicator itself.
        fragment.viewModel.getConversationByAllType(true)
        fragment.viewModel.refreshHeaderMessages()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.viewModel.getConversationByAllType(false)
    }
}
