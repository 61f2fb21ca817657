/*
 * Shows recommended rooms in a two-column grid with pull-to-refresh and load-more, and lets the
 * user jump into another voice room. initView installs a skeleton as the adapter's empty view and
 * then observes the shared RoomViewModel's recommendList. Each emission closes any running refresh
 * or load-more, replaces the list on a refresh result and appends on a paged one. initListener
 * then requests page 0. Taps go through onRoomClick, which filters repeat taps and the current
 * room before entering a room.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.network.bean.MainVoiceRoomRecommendListBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomExitHotListAdapter
import com.model.room.ui.viewmodel.RoomViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.binding.ViewEmptyBinding
import app.binding2.ToggleLayoutBinding
import app.ui.binding.RoomListHolder as RoomExitHotListBinding
import decoration.SpaceItemDecoration
import views.ViewFinder as ViewLookup
class RoomExitHotListFragment : BaseFragment<RoomExitHotListBinding>(),
    RoomExitHotListAdapter.RoomClickListener {
    val viewModel by activityViewModels<RoomViewModel>()
    private val adapter = RoomExitHotListAdapter(this)
    /**
     * Skeleton and empty-state bindings are inflated in initView, so they must not be read before
     * it runs.
     */
    private lateinit var mRoomsSkeletonBinding: ToggleLayoutBinding
    private lateinit var mViewEmptyBinding: ViewEmptyBinding

    override fun initView() {
        val skeletonView = layoutInflater.inflate(
            R.layout.fragment_room_exit_hot_list_skeleton,
            null,
            false
        ) ?: throw NullPointerException("rootView")
        mRoomsSkeletonBinding = ToggleLayoutBinding(skeletonView as LinearLayout, 1)
        mViewEmptyBinding = ViewEmptyBinding.bind(
            layoutInflater.inflate(R.layout.view_empty, null, false)
        )
        adapter.data
        // Marks the room the user is already in; with no room info this is an empty id.
        adapter.selectedRoomId = viewModel.roomInfo.value?.roomId.orEmpty()
        val hotList = binding.hotList

        val layoutManager = GridLayoutManager(requireContext(), 2)
        hotList.layoutManager = layoutManager
        hotList.adapter = adapter
        // The skeleton stays as the empty view until the first result arrives
        adapter.setEmptyView(mRoomsSkeletonBinding.root)

        layoutManager.spanSizeLookup.isSpanIndexCacheEnabled = true
        hotList.addItemDecoration(
            SpaceItemDecoration(
                hotList.resources.getDimensionPixelSize(R.dimen.dp_12),
                hotList.resources.getDimensionPixelSize(R.dimen.dp_4)
            )
        )

        // Swapping the empty view here means the skeleton shows only until the first result, even
        // an empty or null one, after which the real empty state appears.
        viewModel.recommendList.observe(viewLifecycleOwner) {
            binding.recycler.apply {
                if (state == RefreshState.Refreshing) finishRefresh(true)
                if (state == RefreshState.Loading) finishLoadMore()
            }
            adapter.setEmptyView(mViewEmptyBinding.root)
            it?.let { data ->
                binding.recycler.setEnableLoadMore(data.hasMore)
                // A refresh result replaces all items, while any other result is appended, and a
                // null page list is skipped.
                if (data.isRefresh) adapter.setList(data.list)
                else data.list?.let { list -> adapter.addData(list) }
            }
        }
    }

    override fun initEvent() {
        binding.recycler.setOnRefreshListener(RoomExitHotListListener(this))
        binding.recycler.setOnLoadMoreListener(RoomExitHotListListener(this))
    }

    override fun initListener() {
        viewModel.getVoiceRoomRecommendList(0)
    }

    /**
     * The adapter is a fragment field that outlives the view, so the RecyclerView is cleared and
     * detached before the view is torn down.
     */
    override fun onDestroyView() {
        binding.hotList.apply {
            recycledViewPool.clear()
            adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Checks each required child in order, with missingId tracking the one being checked, so the
     * exception names the first view not found. For example, if hotList exists but recycler does
     * not, the message names recycler. tvHotRooms is only checked for presence and is not kept in
     * the binding.
     */
    override fun createBinding(inflater: LayoutInflater): RoomExitHotListBinding {
        val view = inflater.inflate(R.layout.fragment_room_exit_hot_list, null, false)
        var missingId = R.id.hotList
        val hotList = ViewLookup.findChildViewById(R.id.hotList, view) as RecyclerView?
        if (hotList != null) {
            missingId = R.id.recycler
            val recycler = ViewLookup.findChildViewById(R.id.recycler, view) as SmartRefreshLayout?
            if (recycler != null) {
                missingId = R.id.tvHotRooms
                if (ViewLookup.findChildViewById(R.id.tvHotRooms, view) as TextView? != null) {
                    return RoomExitHotListBinding(view as LinearLayout, hotList, recycler)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    private var lastClickTime: Long = 0

    /**
     * Taps less than 500 ms after the last accepted tap are dropped. For example, taps at 1000,
     * 1300 and 1600 ms accept the first and the third, since 1300 − 1000 = 300 is under 500 and
     * the window is not reset, while 1600 − 1000 = 600 is not. The time is recorded before the
     * null-id check, so a tap on a bean with no id still starts a new window.
     */
    override fun onRoomClick(bean: MainVoiceRoomRecommendListBean.RecommendRoomVO?) {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return
        }
        lastClickTime = System.currentTimeMillis()
        val roomId = bean?.id ?: return
        // Entering the room the user is already in only shows a toast.
        if (roomId == viewModel.roomInfo.value?.roomId) {
            ToastUtils.show(R.string.voiceroom_text_you_in_room)
            return
        }
        EnterVoiceRoomUtils.enterUserVoiceRoom(
            parentFragmentManager,
            roomId,
            "",
            status = bean?.status,
            name = bean?.name,
            isGame = bean?.isGame == true
        )
    }
}
