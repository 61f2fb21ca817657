/*
 * Shows the room's admin list in a pull-to-refresh list, fed by a view model shared with the host
 * activity. createBinding builds the list binding by hand, and initView attaches a lazily built
 * header, an empty view and LiveData observers to the adapter. initEvent routes refresh and
 * item-child clicks to RoomAdminListListener, and initListener turns off load-more and starts the
 * first refresh.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ItemCpBinding as ViewRoomAdminListHeaderBinding
import app.ui.binding.RefreshListBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.room.ui.adapter.RoomAdminListAdapter
import com.model.room.ui.viewmodel.RoomAdminSettingViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import views.ViewFinder

/**
 * Every use casts binding to RefreshListBinding, the only type createBinding returns; if the
 * layout lacks a required view, it throws instead.
 */
class RoomAdminListFragment : BaseFragment<ViewBinding>() {
    private var headerBinding: ViewRoomAdminListHeaderBinding? = null
    /**
     * Scoped to the activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    val viewModel: RoomAdminSettingViewModel by activityViewModels()
    val adapter = RoomAdminListAdapter()

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = (binding as RefreshListBinding).recyclerView
        recyclerView.layoutManager = linearLayoutManager
        // headerBinding and adapter outlive the fragment's view, so after the view is recreated
        // the header still has a parent; this check keeps it from being added twice.
        if (getHeaderBinding()!!.root.parent == null) adapter.addHeaderView(getHeaderBinding()!!.root)
        adapter.setEmptyView(LayoutInflater.from(requireContext()).inflate(R.layout.view_room_empty_no_list, recyclerView, false))
        recyclerView.adapter = adapter

        viewModel.adminList.observe(viewLifecycleOwner) {
            // Each emission replaces the whole list and ends whichever refresh or load-more
            // animation is running.
            adapter.setList(it)
            (binding as RefreshListBinding).refreshLayout.finishRefresh(true)
            (binding as RefreshListBinding).refreshLayout.finishLoadMore()
        }

        viewModel.adminCount.observe(viewLifecycleOwner) {
            // The count fills the placeholder in the string resource, and the result becomes the
            // header text.
            getHeaderBinding()?.descText?.text = getStringById(
                R.string.text_admin_set_by_admin_count
            ).format(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val view = inflater.inflate(R.layout.fragment_room_admin_list, null, false)
        // Tracks which lookup failed so the exception names it: the recycler view if it is absent,
        // otherwise the refresh layout.
        var missingId = R.id.recyclerview
        val recyclerView = ViewFinder.findChildView(R.id.recyclerview, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.srlVoiceRoomAdmin
            val refreshLayout = ViewFinder.findChildView(R.id.srlVoiceRoomAdmin, view) as SmartRefreshLayout?
            if (refreshLayout != null) {
                // Casting the root assumes the layout's root is a ConstraintLayout; any other root
                // throws ClassCastException.
                return RefreshListBinding(view as ConstraintLayout, recyclerView, refreshLayout)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initEvent() {
        (binding as RefreshListBinding).refreshLayout.setOnRefreshListener(RoomAdminListListener(this))
        adapter.setOnItemChildClickListener(RoomAdminListListener(this))
    }

    /**
     * autoRefresh fires the refresh listener set in initEvent, so the first load depends on that
     * listener being in place.
     */
    override fun initListener() {
        (binding as RefreshListBinding).refreshLayout.setEnableLoadMore(false)
        (binding as RefreshListBinding).refreshLayout.autoRefresh()
    }

    // The list header is inflated once, on first use.
    fun getHeaderBinding(): ViewRoomAdminListHeaderBinding? {
        // Built on first call; requireContext throws if the fragment is not attached.
        if (headerBinding == null) {
            val view = LayoutInflater.from(
                requireContext()
            ).inflate(R.layout.view_room_admin_list_header, null, false)
            val textView = ViewFinder.findChildView(R.id.tvVoiceAdminSetByMemberCount, view) as TextView?
            if (textView == null) {
                val resourceName = view.resources.getResourceName(R.id.tvVoiceAdminSetByMemberCount)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            headerBinding = ViewRoomAdminListHeaderBinding(view as ConstraintLayout, textView, 6)
        }
        return headerBinding
    }

}
