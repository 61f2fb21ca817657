/*
 * Shows recommended voice rooms in a two-column grid under a header of three child fragments, with
 * pull-to-refresh and load-more. initView builds the header once, hosts the banner, rank entry and
 * region filter fragments in it through layout listeners, and sets up the grid. initData then
 * sends the view model requests, and initObserver feeds each room list result into the adapter,
 * replacing the list on refresh and appending it otherwise. The view model is scoped to the
 * activity, so its LiveData outlives this view; onDestroyView detaches the listeners, child
 * fragments and header, and clears the last result.
 */
package com.model.room.ui.fragment.home

import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.network.bean.MainVoiceRoomRecommendListBean
import com.cheers.samer.R
import com.model.main.ui.fragment.otherUserInfo.CallbackHandler as HomeRoomRecommendLoadMoreAdapter
import com.model.room.ui.adapter.HomeRoomRecommendListAdapter
import com.model.room.ui.fragment.mainlist.HomeRoomRankEntryFragment
import com.model.room.ui.fragment.mainlist.HomeRoomRegionFilterFragment
import com.model.room.ui.fragment.mainlist.HomeRoomTopBannerFragment
import com.model.room.ui.viewmodel.HomeRoomRecommendViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import valretec.GiftDialogBinding
import drarotia.GuildBean
import app.ui.binding.RefreshListBinding2

class HomeRoomRecommendFragment : BaseFragment<RefreshListBinding2>() {

    /**
     * Non-null means the header and its child fragments are already set up, so initView skips
     * inflating them; onDestroyView sets it back to null.
     */
    private var headerBinding: GiftDialogBinding? = null

    // 防重复添加Fragment的标识
    private val bannerFragmentTag = "banner_fragment"
    /**
     * Each tag keys one entry in layoutListeners, so a container keeps reusing the same listener
     * instance.
     */
    private val rankingFragmentTag = "ranking_fragment"
    private val filterFragmentTag = "filter_fragment"

    /**
     * Created with the fragment rather than with the view, so its data and header survive
     * onDestroyView; this is why the header is removed there.
     */
    private val adapter: HomeRoomRecommendListAdapter = HomeRoomRecommendListAdapter()

    val viewModel by activityViewModels<HomeRoomRecommendViewModel>() //内部Fragment公用一个VM

    /**
     * Inflates without a parent and builds the binding by hand; a missing refreshView or
     * rvRecommendVoiceRoom throws NullPointerException naming the resource, and a root that is not
     * a LinearLayout fails the cast.
     */
    override fun createBinding(inflater: LayoutInflater): RefreshListBinding2 {
        val view = inflater.inflate(R.layout.fragment_home_room_recommend, null, false)
        val refreshView = ViewBindings.findChildViewById<SmartRefreshLayout>(view, R.id.refreshView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.refreshView))
        val rvRecommendVoiceRoom = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvRecommendVoiceRoom)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRecommendVoiceRoom))
        return RefreshListBinding2(view as LinearLayout, rvRecommendVoiceRoom, refreshView)
    }

    override fun initView() {
        adapter.data
        adapter.setGridSpanSizeLookup(HomeRoomRecommendLoadMoreAdapter(adapter, 15))
        // 仅首次创建，避免重复填充布局
        if (headerBinding == null) {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.view_home_room_recommend_header, null, false)
            val containerBanner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerBanner)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerBanner))
            val containerFilter = ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerFilter)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerFilter))
            val containerRanking = ViewBindings.findChildViewById<FrameLayout>(view, R.id.containerRanking)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.containerRanking))
            headerBinding = GiftDialogBinding(view as LinearLayout, containerBanner, containerFilter, containerRanking)
            // 添加Fragment到容器（带防重复逻辑）
            attachFragment(containerBanner.id, bannerFragmentTag, HomeRoomTopBannerFragment())
            // The rank entry and region filter go into the containers the binding exposes as
            // secondaryView and primaryView, while the banner uses its container directly.
            attachFragment(headerBinding!!.secondaryView.id, rankingFragmentTag, HomeRoomRankEntryFragment())
            attachFragment(headerBinding!!.primaryView.id, filterFragmentTag, HomeRoomRegionFilterFragment())
        }

        // 将Header添加到Adapter
        adapter.addHeaderView(headerBinding!!.root) // 头部固定在顶部


        binding.rvRecommendVoiceRoom.apply {
            // Two spans: each room card takes one span, and rows with another span size, such as
            // the header, are skipped by the decoration below.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // 启用 SpanIndex 缓存
                spanSizeLookup.isSpanIndexCacheEnabled = true
            }
            adapter = this@HomeRoomRecommendFragment.adapter
            // 两列布局的间距装饰
            val spanSpacingEdge = resources.getDimensionPixelSize(R.dimen.dp_12) // 左右边缘间距 12dp
            val spanSpacingMiddle = resources.getDimensionPixelSize(R.dimen.dp_4) // 中间列间距 4dp

            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // 重置 OutRect 避免缓存污染
                    outRect.set(0, 0, 0, 0)

                    val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
                    // Only single-span cells get spacing; full-width rows keep the zero offsets
                    // set above.
                    if (layoutParams.spanSize != 1) return

                    // 按列索引（0/1）设置双间距：左列左边距大，右列右边距大，实现对称
                    val gapLeft = if (layoutParams.spanIndex == 0) spanSpacingEdge else spanSpacingMiddle
                    val gapRight = if (layoutParams.spanIndex == 0) spanSpacingMiddle else spanSpacingEdge

                    // RTL：反转左右间距
                    if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        outRect.right = gapLeft
                        outRect.left = gapRight
                    } else {
                        outRect.left = gapLeft
                        outRect.right = gapRight
                    }
                }
            })
        }

    }

    override fun initData() {
        // Only the result of getRecommendRoomList is observed in this fragment; the other four
        // requests are sent, but their results are not read here.
        viewModel.getLastAgent()
        viewModel.getOverallRankingListInfo()
        viewModel.getTodayPkRankingData()
        viewModel.getHeaderData()
        viewModel.getRecommendRoomList(true)
    }

    override fun initListener() {
        // A click on a bean with a null roomId does nothing, and the room click below likewise
        // ignores a null id.
        adapter.onAgentClickListener = { bean: GuildBean ->
            bean.roomId?.let {
                EnterVoiceRoomUtils.enterUserVoiceRoom(parentFragmentManager, it, "")
            }
        }
        //点击推荐房间
        adapter.onRoomClickListener = { bean: MainVoiceRoomRecommendListBean.RecommendRoomVO ->
            bean.id?.let { it1 ->
                EnterVoiceRoomUtils.enterRecommendVoiceRoom(
                    parentFragmentManager, it1, "",
                    roomCover = bean.roomCover(), roomName = bean.name, roomType = bean.roomType()
                )
            }
        }

        // Refresh and load-more each get their own RecommendRefreshListener instance, both built
        // with this fragment.
        binding.refreshView.setOnRefreshListener(RecommendRefreshListener(this))

        //列表刷新加载
        binding.refreshView.setOnLoadMoreListener(RecommendRefreshListener(this))
    }


    override fun initObserver(owner: LifecycleOwner) {
        viewModel.roomListResult.observe(owner) { result ->
            binding.refreshView.finishRefresh(true)
            binding.refreshView.finishLoadMore()
            result ?: return@observe
            val hasMore = result.hasMore
            // Load-more stays enabled only while the result reports more pages; the adapter flag
            // is written only when it changes.
            binding.refreshView.setEnableLoadMore(hasMore)
            if (adapter.hasMore != hasMore) {
                adapter.hasMore = hasMore
            }
            result.roomList.let {
                // A refresh replaces the whole list, while an appended page with a null roomList
                // is skipped.
                if (result.isRefresh) {
                    adapter.setList(it)
                } else {
                    if (it != null) {
                        adapter.addData(it)
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listeners must be removed while headerBinding is still set, because its root holds
        // the view tree observer they were added to.
        layoutListeners.values.forEach { listener ->
            headerBinding?.root?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        layoutListeners.clear()
        //清理子Fragment
        childFragmentManager.fragments.forEach { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }

        headerBinding?.root?.let { adapter.removeHeaderView(it) }
        headerBinding = null // 释放资源，避免内存泄漏
        // The result is activity-scoped, so it is cleared here; a recreated view's observer then
        // gets null and only stops the indicators instead of applying the old page again.
        viewModel.roomListResult.value = null
    }

    /**
     * Initialized with the instance before any lifecycle callback reads it, even though it is
     * declared after initView.
     */
    private val layoutListeners = mutableMapOf<String, ViewTreeObserver.OnGlobalLayoutListener>()

    // 监听布局完成后再添加Fragment，避免容器View不可用
    fun attachFragment(containerId: Int, tag: String, fragment: BaseFragment<*>) {
        // Looks the container up inside the header rather than in the fragment's view, so
        // headerBinding must already be set; otherwise it logs and returns.
        val container = headerBinding?.root?.findViewById<FrameLayout>(containerId) ?: run {
            Log.e("FragmentError", "容器View不存在，ID: $containerId")
            return
        }
        // One FragmentAttachOnLayoutListener is created per tag and kept, so that onDestroyView
        // can later remove the instance registered with the container's observer.
        if (layoutListeners[tag] == null) {
            layoutListeners[tag] = FragmentAttachOnLayoutListener(
                container, this, tag, containerId, fragment
            )
        }
        container.viewTreeObserver.addOnGlobalLayoutListener(layoutListeners[tag])
    }

}
