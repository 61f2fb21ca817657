/*
 * Lists room members in a vertical list inside a SmartRefreshLayout for the admin-settings screen,
 * fed by the activity-scoped RoomAdminSettingViewModel. initListener asks for the first load using
 * the view model's memberCount. The memberListState observer replaces or appends items and then
 * ends the refresh and load-more indicators. Refresh, load-more from both the layout and the
 * adapter's load-more module, and item-child clicks are all routed to RoomMemberListListener
 * instances.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomMemberListAdapter
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.ui.binding.RefreshListBinding4 as RoomMemberListBinding
import views.ViewFinder as ViewLookup
class RoomMemberListFragment : BaseFragment<RoomMemberListBinding>() {
    val viewModel by activityViewModels<RoomAdminSettingViewModel>()
    val adapter = RoomMemberListAdapter()

    override fun initView() {
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.layoutManager = layoutManager
        // The empty view is inflated against the RecyclerView as parent without attaching it, so
        // its layout params resolve.
        adapter.setEmptyView(layoutInflater.inflate(R.layout.view_room_empty_no_list, binding.recyclerview, false))
        binding.recyclerview.adapter = adapter
    }

    override fun initObserver(owner: LifecycleOwner) {
        viewModel.memberListState.observe(owner) { bean ->
            bean?.let {
                if (it.isRefresh) {
                    adapter.setList(it.list)
                } else {
                    adapter.addData(it.list)
                }
            }
            // Both indicators are ended after every emission, including a null one, so a failed or
            // empty load does not leave a spinner running.
            binding.srlVoiceRoomMember.run {
                finishRefresh(true)
                finishLoadMore()
            }
        }
    }

    /**
     * Looks up recyclerview, then srlVoiceRoomMember, and the exception names whichever is found
     * missing first.
     */
    override fun createBinding(inflater: LayoutInflater): RoomMemberListBinding {
        val view = inflater.inflate(R.layout.fragment_room_member_list, null, false)
        var missingId = R.id.recyclerview
        val recyclerview = ViewLookup.findChildViewById(R.id.recyclerview, view) as RecyclerView?
        if (recyclerview != null) {
            missingId = R.id.srlVoiceRoomMember
            val refreshLayout =
                ViewLookup.findChildViewById(R.id.srlVoiceRoomMember, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                return RoomMemberListBinding(view as ConstraintLayout, recyclerview, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initEvent() {
        binding.srlVoiceRoomMember.setOnRefreshListener(RoomMemberListListener(this))
        binding.srlVoiceRoomMember.setOnLoadMoreListener(RoomMemberListListener(this))
        adapter.setOnItemChildClickListener(RoomMemberListListener(this))
        // The adapter's own load-more is passed the refresh layout, so both load-more paths reach
        // the listener with the same argument.
        adapter.loadMoreModule.setOnLoadMoreListener { RoomMemberListListener(this).onAction(binding.srlVoiceRoomMember) }
    }

    override fun initListener() {
        viewModel.loadMemberList(viewModel.memberCount, null)
    }
}
