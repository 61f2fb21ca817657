/*
 * Shows a paged notification list for one tab, built on a lazy-loading fragment base. The tab
 * number comes from the "tabType" argument written by newInstance. The first load runs once, when
 * the fragment is both resumed and visible to the user, whichever of onResume or
 * setUserVisibleHint happens second. Refresh, load-more and item-child clicks go to
 * NotificationListener. The view model's pageState, translationState and toastEvents streams then
 * drive the refresh layout, the adapter contents and the toasts.
 */
package com.model.chat.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseLazyFragment
import com.base.common.utils.DensityUtils
import com.cheers.samer.R
import com.model.chat.ui.adapter.ChatNotificationListAdapter
import com.model.chat.ui.viewmodel.SystemNotificationListViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import valretec.RefreshListBinding
import decoration.SectionDecoration
import views.ViewFinder as ViewLookup
class ChatNotificationListFragment : BaseLazyFragment<RefreshListBinding>() {

    val viewModel by viewModels<SystemNotificationListViewModel>()
    val adapter: ChatNotificationListAdapter = ChatNotificationListAdapter()
    /**
     * Stays -1 when no argument is given; only the value 1 turns on the section decoration and the
     * side margins.
     */
    var tabType = -1
    /**
     * Set on the first loadData call and never cleared in this class, so later resumes or
     * visibility changes do not reload.
     */
    var isDataLoaded = false
    var statusText: String? = null

    /**
     * 可见时在此处手动触发加载数据
     */
    override fun onResume() {
        super.onResume()
        // Both this check and setUserVisibleHint call loadData, so the load happens after
        // whichever of the two conditions becomes true last.
        if (userVisibleHint) {
            loadData()
        }
    }

    override fun initView() {
        arguments?.let {
            tabType = it.getInt("tabType", -1)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as androidx.recyclerview.widget.SimpleItemAnimator).supportsChangeAnimations = false

        // 使用 SectionDecoration 绘制分割线
        // 仅在 tabType==1 时启用分割线和边距
        if (tabType == 1) {
            binding.recyclerView.addItemDecoration(
                SectionDecoration(
                    Color.parseColor("#FFFFFF"),
                    DensityUtils.dp2px(requireContext(), 8f),
                    DensityUtils.dp2px(requireContext(), 1f),
                    Color.parseColor("#E5E5E5"),
                    DensityUtils.dp2px(requireContext(), 12f)
                )
            )
            // RecyclerView 左右边距各 12dp
            val layoutParams = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams?
            layoutParams?.marginStart = com.base.common.utils.ScreenUtils.dp2px(12f)
            layoutParams?.marginEnd = com.base.common.utils.ScreenUtils.dp2px(12f)
        }

        adapter.isUseEmpty = true
    }

    override fun initAdapter() {
        // Each registration creates its own NotificationListener that holds this fragment.
        binding.refreshLayout.setOnRefreshListener(NotificationListener(this))
        binding.refreshLayout.setOnLoadMoreListener(NotificationListener(this))
        adapter.setOnItemChildClickListener(NotificationListener(this))
    }

    override fun initListener() {
        binding.refreshLayout.setEnableLoadMore(true)
    }

    override fun observeData(owner: LifecycleOwner) {
        viewModel.pageState.observe(owner) { event ->
            when (event) {
                is SystemNotificationListViewModel.ListEvent.Loaded -> {
                    val list = event.list
                    // A refresh replaces the whole list. A load-more appends the new items and
                    // finishes either normally or with "no more data", depending on hasMore.
                    if (event.isRefresh) {
                        binding.refreshLayout.finishRefresh(true)
                        adapter.setList(list)
                        // The empty view is attached only after the first result arrives, so the
                        // placeholder does not flash while the first page is still loading.
                        if (!adapter.hasEmptyView()) {
                            adapter.setEmptyView(com.cheers.samer.R.layout.view_empty_message)
                        }
                    } else {
                        if (event.hasMore) {
                            binding.refreshLayout.finishLoadMore()
                        } else {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                        list?.let { adapter.addData(it) }
                    }
                }
                is SystemNotificationListViewModel.ListEvent.Toast -> {
                    // A successful Toast event closes a pending refresh, while a failed one closes
                    // a pending load-more as failed.
                    if (event.success) {
                        binding.refreshLayout.finishRefresh(true)
                        com.base.network.utils.ToastUtils.show(event.message)
                        if (!adapter.hasEmptyView()) {
                            adapter.setEmptyView(com.cheers.samer.R.layout.view_empty_message)
                        }
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                        com.base.network.utils.ToastUtils.show(event.message)
                    }
                }
            }
        }

        viewModel.translationState.observe(owner) { updatedItem ->
            val position = adapter.data.indexOf(updatedItem)
            if (position >= 0 && position < adapter.data.size) {
                adapter.notifyItemChanged(position)
            }
        }

        viewModel.toastEvents.observe(owner) { event ->
            when (event) {
                is SystemNotificationListViewModel.ToastEvent.Show -> {
                    com.base.network.utils.ToastUtils.show(event.message)
                }
            }
        }
    }

    override fun lazyLoad() {
        // 懒加载触发
    }

    /**
     * Fragment 可见性变化时回调
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            loadData()
        }
    }

    /**
     * 加载数据
     */
    fun loadData() {
        // On the first call the flag flips to true and page one is requested with refresh=true.
        // Every later call returns without doing anything.
        if (!isDataLoaded) {
            isDataLoaded = true
            viewModel.loadList(tabType, true)
        }
    }

    override fun createBinding(inflater: LayoutInflater): RefreshListBinding {
        val view = inflater.inflate(R.layout.fragment_chat_notification_list, null, false)
        // Holds the id being looked up at each step, so the exception names the first required
        // view that is missing, recyclerView before refreshLayout.
        var missingId = R.id.recyclerView
        val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.refreshLayout
            val refreshLayout = ViewLookup.findChildViewById(R.id.refreshLayout, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                // The root view must be a FrameLayout; both child views are passed in so the
                // binding has direct references.
                return RefreshListBinding(view as FrameLayout, recyclerView, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Puts tabType into the arguments Bundle, where initView reads it back with a default of
         * -1.
         */
        fun newInstance(tabType: Int): ChatNotificationListFragment {
            val fragment = ChatNotificationListFragment()
            val args = Bundle()
            args.putInt("tabType", tabType)
            fragment.arguments = args
            return fragment
        }
    }
}
