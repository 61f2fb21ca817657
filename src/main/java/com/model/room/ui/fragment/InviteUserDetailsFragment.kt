/*
 * Shows a paged list of invited users along with week, month and total counts, using a view model
 * shared with the activity. createBinding inflates the layout and checks each required view, and
 * initView wires the adapter and requests a first refresh. Pull-to-refresh and load-more both call
 * getUserList with loadedCount as the offset, and a hasMore callback sets the load-more state.
 * initData's list observer replaces or appends data and recomputes loadedCount, so that field
 * links requests to results.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import views.ViewFinder as ViewLookup
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.adapter.InviteUserDetailsAdapter
import com.model.room.ui.viewmodel.InviteDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.binding.RoomEmptyBinding
import app.ui.binding.RefreshPanelBinding as InviteUserDetailsBinding
class InviteUserDetailsFragment : BaseFragment<InviteUserDetailsBinding>() {
    /**
     * activityViewModels gives every fragment of the same activity one instance.
     */
    val viewModel: InviteDetailsViewModel by activityViewModels()
    val adapter = InviteUserDetailsAdapter()
    /**
     * Offset for the next getUserList call; it is reset to 0 on refresh and set to the adapter's
     * item count after each list emission.
     */
    var loadedCount = 0

    override fun initView() {
        val lm = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = lm
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.autoRefresh()
    }

    // Inflates the layout and binds the required views; fails with the id of the first missing one.
    override fun createBinding(inflater: LayoutInflater): InviteUserDetailsBinding {
        val view = inflater.inflate(R.layout.fragment_invite_user_details, null, false)
        // id is moved to each view before that view is checked, so when return@missing leaves the
        // run block, id still names the view that was not found.
        var id = R.id.bgTop
        run missing@{
            // bgTop, clContentBottom, clInviteUsers and the three tip texts are only checked for
            // presence and are not passed to the binding.
            if ((ViewLookup.findChildView(R.id.bgTop, view) as LinearLayout?) == null) return@missing
            id = R.id.clContentBottom
            if ((ViewLookup.findChildView(R.id.clContentBottom, view) as LinearLayout?) == null) return@missing
            id = R.id.clInviteUsers
            if ((ViewLookup.findChildView(R.id.clInviteUsers, view) as TextView?) == null) return@missing
            id = R.id.rvUserDetails
            val recyclerView = ViewLookup.findChildView(R.id.rvUserDetails, view) as RecyclerView?
                ?: return@missing
            id = R.id.srlUserDetails
            val refreshLayout = ViewLookup.findChildView(R.id.srlUserDetails, view) as SmartRefreshLayout?
                ?: return@missing
            id = R.id.tvUserDetailsMonth
            val monthText = ViewLookup.findChildView(R.id.tvUserDetailsMonth, view) as TextView?
                ?: return@missing
            id = R.id.tvUserDetailsMonthTip
            if ((ViewLookup.findChildView(R.id.tvUserDetailsMonthTip, view) as TextView?) == null) return@missing
            id = R.id.tvUserDetailsTotal
            val totalText = ViewLookup.findChildView(R.id.tvUserDetailsTotal, view) as TextView?
                ?: return@missing
            id = R.id.tvUserDetailsTotalTip
            if ((ViewLookup.findChildView(R.id.tvUserDetailsTotalTip, view) as TextView?) == null) return@missing
            id = R.id.tvUserDetailsWeek
            val weekText = ViewLookup.findChildView(R.id.tvUserDetailsWeek, view) as TextView?
                ?: return@missing
            id = R.id.tvUserDetailsWeekTip
            if ((ViewLookup.findChildView(R.id.tvUserDetailsWeekTip, view) as TextView?) == null) return@missing
            // Reached only when every lookup succeeded; this return leaves createBinding, so the
            // throw below runs only after an early exit.
            return InviteUserDetailsBinding(view as ConstraintLayout, recyclerView, refreshLayout, monthText, totalText, weekText)
        }
        // Example: if tvUserDetailsTotal is absent, id holds R.id.tvUserDetailsTotal and its full
        // resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListener() {
        // Reloads from the current offset without a callback, so the load-more state is left as it
        // is.
        adapter.setOnItemChildClickListener { _, _, _ ->
            viewModel.getUserList(loadedCount)
        }
        binding.refreshLayout.setOnRefreshListener {
            // An offset of 0 makes the list observer replace the adapter data instead of appending
            // to it.
            loadedCount = 0
            viewModel.getUserList(loadedCount, true) { hasMore ->
                if (hasMore == true) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.getUserList(loadedCount) { hasMore ->
                if (hasMore == true) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    override fun initData() {
        viewModel.inviteUserList.observe(this) {
            // Runs on every emission, including load-more pages, so a running refresh indicator is
            // stopped either way.
            binding.refreshLayout.finishRefresh(true)
            // An offset of 0 means the first page or a refresh, and that emission goes to
            // setList even when null. Later pages reach addData only when non-null.
            if (loadedCount == 0) {
                adapter.setList(it)
            }else{
                it?.let {
                    adapter.addData(it)
                }
            }
            // Example: a first page of 20 items sets 20, and a next page of 15 appended to it
            // makes 35 the next offset.
            loadedCount = adapter.data.size
            // The empty view is inflated only while emptyLayout is null.
            if (adapter.emptyLayout == null) {
                adapter.setEmptyView(RoomEmptyBinding.inflate(layoutInflater, binding.recyclerView).root)
            }
        }
        viewModel.inviteUserDesc.observe(this) {
            // A null description clears all three texts.
            binding.footerText.text = it?.currentWeekInviteUsers
            binding.subtitleText.text = it?.sumInviteUsers
            binding.titleText.text = it?.currentMonthInviteUsers
        }
    }
}
