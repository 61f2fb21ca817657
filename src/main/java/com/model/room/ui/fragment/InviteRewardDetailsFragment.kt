/*
 * Shows a pull-to-refresh, paged list of invite rewards above summary texts, all fed by an
 * activity-scoped InviteDetailsViewModel. createBinding inflates the layout and checks its
 * required views, initView attaches the adapter and starts a refresh, and initListener routes
 * refresh, load-more and item child clicks to InviteRewardDetailsListener objects holding this
 * fragment. initData observes the reward list and the reward summary. itemCount, kept across
 * emissions, decides whether a new list replaces or extends the adapter's data.
 */
package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RoomEmptyBinding
import app.ui.binding.RefreshStatsBinding
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import com.model.room.ui.adapter.InviteRewardDetailsAdapter
import com.model.room.ui.viewmodel.InviteDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import views.ViewFinder

class InviteRewardDetailsFragment : BaseFragment<RefreshStatsBinding>() {

    /**
     * Not private, so objects given this fragment, such as LoadStateObserver1 and
     * LoadStateObserver2, can reach its load-more module.
     */
    val adapter = InviteRewardDetailsAdapter()
    /**
     * Scoped to the host activity, so other fragments of that activity get the same instance and
     * its data.
     */
    val viewModel: InviteDetailsViewModel by activityViewModels()
    /**
     * Adapter size after the last list emission; while it is 0, the next emission replaces the
     * list instead of appending.
     */
    var itemCount: Int = 0
    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding.rvRewardDetails.layoutManager = linearLayoutManager
        binding.rvRewardDetails.adapter = adapter
        // The refresh indicator started here is closed by finishRefresh when inviteRewards emits
        // in initData.
        binding.srlRewardDetails.autoRefresh()
    }

    override fun createBinding(inflater: LayoutInflater): RefreshStatsBinding {
        // Inflated with no parent, so the root is not attached to any container here.
        val view = inflater.inflate(R.layout.fragment_invite_reward_details, null, false)
        // Id of the view currently looked up, reported when it is missing from the layout
        var id = R.id.clHead
        // Every lookup leaves the block at its first missing view with id still naming it. Only
        // when all views are found does the block return the binding.
        run {
            // Some views are only checked for presence and are not passed to the binding.
            if (ViewFinder.findChildView(id, view) as LinearLayout? == null) return@run
            id = R.id.clInviteUsers
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.clListHead
            if (ViewFinder.findChildView(id, view) as LinearLayout? == null) return@run
            id = R.id.rvRewardDetails
            val rvRewardDetails = ViewFinder.findChildView(id, view) as RecyclerView? ?: return@run
            id = R.id.srlRewardDetails
            val srlRewardDetails = ViewFinder.findChildView(id, view) as SmartRefreshLayout? ?: return@run
            id = R.id.tvRewardDetails
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsBonusGold
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsBonusTimes
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsMonth
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsMonthNum
            val tvRewardDetailsMonthNum = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.tvRewardDetailsNum
            val tvRewardDetailsNum = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.tvRewardDetailsTotal
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsTotalNum
            val tvRewardDetailsTotalNum = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.tvRewardDetailsUser
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            id = R.id.tvRewardDetailsWeek
            val tvRewardDetailsWeek = ViewFinder.findChildView(id, view) as TextView? ?: return@run
            id = R.id.tvRewardDetailsWeekTip
            if (ViewFinder.findChildView(id, view) as TextView? == null) return@run
            // The root must be a ConstraintLayout, or the cast throws.
            return RefreshStatsBinding(
                view as ConstraintLayout,
                rvRewardDetails,
                srlRewardDetails,
                tvRewardDetailsMonthNum,
                tvRewardDetailsNum,
                tvRewardDetailsTotalNum,
                tvRewardDetailsWeek
            )
        }
        // Reached only when a lookup above left the block early.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initListener() {
        // Each registration creates its own listener instance, each holding this fragment.
        adapter.setOnItemChildClickListener(InviteRewardDetailsListener(this))
        binding.srlRewardDetails.setOnRefreshListener(InviteRewardDetailsListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(InviteRewardDetailsListener(this))
    }

    override fun initData() {
        // For example, a first emission of 10 items goes to setList and sets itemCount to 10. A
        // second emission of 10 items is appended, and itemCount becomes 20.
        viewModel.inviteRewards.observe(this) {
            // Called on every emission, so it also runs after a load-more page arrives.
            binding.srlRewardDetails.finishRefresh(true)
            if (itemCount == 0) {
                adapter.setList(it)
            } else {
                it?.let {
                    adapter.addData(it)
                }
            }
            // An empty result keeps itemCount at 0, so the next emission again goes through
            // setList.
            itemCount = adapter.data.size
            // The empty view is attached only once, after the first emission.
            if (adapter.emptyLayout == null) adapter.setEmptyView(RoomEmptyBinding.inflate(layoutInflater, binding.rvRewardDetails).root)
        }
        viewModel.rewardDetails.observe(this) {
            // A null summary gives each text null, which shows as empty text.
            binding.footerText.text = it?.currentWeekRewardCons
            binding.countText.text = it?.sumRewardCons
            binding.titleText.text = it?.currentMonthRewardCons
            binding.subtitleText.text = it?.currentRewardRatio
        }
    }
}
