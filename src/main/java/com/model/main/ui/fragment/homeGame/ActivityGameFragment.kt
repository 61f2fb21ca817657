/*
 * Shows the main activities list with pull-to-refresh and load-more, and starts both data loads on
 * an activity-scoped ActivityGameViewModel. createViewBinding checks that each required child
 * exists before building the binding. observeData then attaches a listener that sends refresh and
 * load-more gestures to getMainActivities. It also observes mainActivities, which closes any
 * running refresh or load-more animation and sets the no-more-data flag from the result.
 */
package com.model.main.ui.fragment.homeGame

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.base.BaseFragment
import com.base.common.widget.GradientShadowTextView
import com.cheers.samer.R
import com.model.main.ui.viewmodel.homeGame.ActivityGameViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import garvilia.RefreshBinding as ActivityGameFragmentBinding
import views.ViewFinder as ChildViewFinder
class ActivityGameFragment : BaseFragment<ActivityGameFragmentBinding>() {

    /**
     * Scoped to the host activity, so other fragments using activityViewModels get this same
     * instance and can observe the data these calls produce.
     */
    val viewModel: ActivityGameViewModel by activityViewModels()

    /**
     * Both loads start here rather than in observeData; the refresh listeners that later call
     * getMainActivities again are only attached in observeData.
     */
    override fun initListener() {
        viewModel.getMainActivities(0)
        viewModel.getHotGamesInfo()
    }

    override fun initView() {

    }

    override fun createViewBinding(inflater: LayoutInflater): ActivityGameFragmentBinding {
        // Inflated with no parent, so the root keeps no parent layout params until it is attached;
        // the cast assumes the layout root is a ConstraintLayout.
        val view = inflater.inflate(R.layout.fragment_activity_game, null, false)
        val root = view as ConstraintLayout
        // Every required child must exist, otherwise report the missing id
        var id = R.id.gameMainActivitiesRefresh
        val gameMainActivitiesRefresh = ChildViewFinder.findChildViewById(id, view) as SmartRefreshLayout?
        if (gameMainActivitiesRefresh != null) {
            id = R.id.nsvScroll
            if ((ChildViewFinder.findChildViewById(id, view) as NestedScrollView?) != null) {
                id = R.id.statusMainGame
                val statusMainGame = ChildViewFinder.findChildViewById(id, view)
                if (statusMainGame != null) {
                    id = R.id.tvGameTitle
                    if ((ChildViewFinder.findChildViewById(id, view) as GradientShadowTextView?) != null) {
                        id = R.id.vGameLine
                        val vGameLine = ChildViewFinder.findChildViewById(id, view)
                        if (vGameLine != null) {
                            return ActivityGameFragmentBinding(root, gameMainActivitiesRefresh, statusMainGame, vGameLine)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeData(owner: LifecycleOwner) {
        // Two separate listener instances are created, and each calls back into this fragment's
        // view model.
        binding.gameMainActivitiesRefresh.setOnRefreshListener(RefreshLoadMoreListener(this))
        binding.gameMainActivitiesRefresh.setOnLoadMoreListener(RefreshLoadMoreListener(this))

        viewModel.mainActivities.observe(this) {
            // A result ends whichever gesture is active; if neither is running, both checks are
            // skipped.
            if (binding.gameMainActivitiesRefresh.state == RefreshState.Refreshing) {
                binding.gameMainActivitiesRefresh.finishRefresh(true)
            }
            if (binding.gameMainActivitiesRefresh.state == RefreshState.Loading) {
                binding.gameMainActivitiesRefresh.finishLoadMore()
            }
            // hasMore = false gives true (load-more disabled); hasMore = true, a null hasMore or a
            // null result all give false.
            binding.gameMainActivitiesRefresh.setNoMoreData(it?.hasMore?.not() ?: false)
        }
    }

    private class RefreshLoadMoreListener(val gameFragment: ActivityGameFragment) :
        OnRefreshListener, OnLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            gameFragment.viewModel.getMainActivities(0)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Load-more passes -1 where refresh and the first load pass 0; what each value selects
            // is decided inside getMainActivities.
            gameFragment.viewModel.getMainActivities(-1)
        }
    }

}
