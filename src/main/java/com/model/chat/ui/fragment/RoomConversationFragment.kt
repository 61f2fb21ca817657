/*
 * Shows the recent-conversation list in a pull-to-refresh list. createBinding builds the binding
 * by hand from the inflated layout, and initView and initAdapter attach the adapter and the click,
 * refresh and load-more listeners. observeData feeds each page from the view model into the
 * adapter and closes the refresh and load-more states. lazyLoad asks for the first page and
 * registers an observer that reloads from the start on any recent-contact change, and onDestroy
 * unregisters that same observer.
 */
package com.model.chat.ui.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewUtils
import com.base.common.base.base.BaseLazyFragment
import com.cheers.samer.R
import com.model.chat.ui.adapter.ConversationAdapter
import com.model.chat.ui.viewmodel.RoomConversationViewModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import valretec.FragmentRoomConversationBinding

class RoomConversationFragment :
    BaseLazyFragment<FragmentRoomConversationBinding>() {

    val adapter = ConversationAdapter()
    val viewModel: RoomConversationViewModel by viewModels()

    private val msgService: MsgService =
        NIMClient.getService(MsgService::class.java)
    
    /**
     * Held in a field so the same instance is passed when registering and unregistering. A null
     * change list is ignored; any other list triggers a full reload with true, not an incremental
     * update.
     */
    private val conversationChangeObserver =
        Observer<List<RecentContact>> { changedList ->
            changedList ?: return@Observer
            // 最近会话变化后重新加载列表
            viewModel.getConversationByAllType(true)
        }
    override fun createBinding(inflater: LayoutInflater): FragmentRoomConversationBinding {
        val view: View = inflater.inflate(R.layout.fragment_room_conversation, null, false)
        // If the layout has no rvMessageList, this throws NullPointerException with the resource
        // name in the message.
        val rvMessageList = ViewUtils.findChildViewById(R.id.rvMessageList, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rvMessageList)
            )
        // The layout's root must be a SmartRefreshLayout. It serves as both the binding root and
        // its refreshLayout.
        val refreshLayout = view as SmartRefreshLayout
        return FragmentRoomConversationBinding(refreshLayout, rvMessageList, refreshLayout)
    }

    override fun initView() {

        val layoutManager =
            LinearLayoutManager(requireContext())

        binding.rvMessageList.layoutManager = layoutManager
        binding.rvMessageList.adapter = adapter

        // With an empty list, the adapter shows view_empty_message instead of blank space.
        adapter.isUseEmpty = true
        adapter.setEmptyView(R.layout.view_empty_message)

        adapter.setOnItemChildClickListener(
            RoomConversationListener(this))
    }

    /**
     * Load-more and refresh each get their own RoomConversationListener, separate from the one
     * handling item child clicks.
     */
    override fun initAdapter() {



        // ======================
        // RecyclerView
        // ======================
        binding.refreshLayout.setOnLoadMoreListener(
            RoomConversationListener(this)
        )

        // ======================
        // Refresh
        // ======================
        binding.refreshLayout.setOnRefreshListener(
            RoomConversationListener(this))
    }

    override fun initListener() {
    }

    override fun observeData(owner: LifecycleOwner) {
        // ======================
        // 页面数据
        // ======================
        viewModel.pageLiveData.observe(owner) { page ->

            adapter.apply {
                // A first-load page replaces the list and a later page is appended. A later page
                // with null conversations leaves the list unchanged.
                if (page.isFirstLoad) setList(page.conversations)
                else page.conversations?.let { it1 -> addData(it1) }
            }.also {
                // Called for every page, including load-more pages, so any pending refresh
                // indicator always ends.
                binding.refreshLayout.finishRefresh(true)

                // 判断是否还有更多
                if (page.hasMore) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // When hasMore is false, the footer shows no more data and load-more stops
                    // firing.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun lazyLoad() {

        viewModel.getConversationByAllType(true)
        // 监听消息刷新
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(conversationChangeObserver, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消观察
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRecentContact(conversationChangeObserver, false)
    }

}
