/*
 * Shows reward groups from a view model shared at activity scope as a horizontal list that cannot
 * be dragged, and pages through it with previous and next buttons. A button click sets a
 * smooth-scroll flag and asks the view model to change its ranking count. The rankingCount
 * observer then scrolls to that position, either smoothly or instantly, clears the flag, and
 * enables or dims the buttons based on the current page index. A new reward list replaces the
 * adapter's data, hides the whole view when the list is null or empty, and resets the flag.
 */
package com.model.main.ui.fragment.pkRanking

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.common.base.base.BaseFragment
import com.base.common.utils.setVisibleOrGone
import com.model.main.ui.adapter.pkRanking.PkRankingRewardAdapter as PkRankRewardAdapter
import com.model.main.ui.viewmodel.pkRanking.PkRankViewModel
import databinding.FragmentPkRankRewardListBinding

/**
 * PK 排行榜的奖励列表
 */
class PkRankRewardListFragment : BaseFragment<FragmentPkRankRewardListBinding>() {
    val viewModel by activityViewModels<PkRankViewModel>()
    private val adapter = PkRankRewardAdapter()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * True only between a button click and the next rankingCount emission; it chooses smooth over
     * instant scrolling and makes Next ignore further taps meanwhile.
     */
    private var isSmoothScrolling = false

    override fun initView() {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvPkRankingListRewardList.setLayoutManager(layoutManager)
        mBinding.rvPkRankingListRewardList.adapter = adapter
        mBinding.rvPkRankingListRewardList.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding.rvPkRankingListRewardList.isNestedScrollingEnabled = false
        // 拦截所有触摸事件，禁止手动滑动列表
        mBinding.rvPkRankingListRewardList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent,
            ): Boolean {
                // Returning true for every event keeps the list from receiving drags or taps, so
                // only the buttons move it.
                return true
            }
        })
    }

    override fun observeData(viewLifecycleOwner: LifecycleOwner) {
        viewModel.rewardList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                mBinding.root.setVisibleOrGone(false)
                return@observe
            } else {
                mBinding.root.setVisibleOrGone(true)
                adapter.rewardGroups = it
                adapter.notifyDataSetChanged()
                // Reset here so a position emitted right after new data jumps instead of
                // animating.
                isSmoothScrolling = false
            }
        }

        viewModel.rankingCount.observe(viewLifecycleOwner) {
            // 更新奖励列表UI
            if (isSmoothScrolling) {
                val smoothScroller = PkRankSmoothScroller(requireContext())
                smoothScroller.targetPosition = it
                layoutManager?.startSmoothScroll(smoothScroller)
            } else {
                // Instant jump is used for any emission not preceded by a button click, such as
                // the first one.
                mBinding.rvPkRankingListRewardList.scrollToPosition(it)
            }
            isSmoothScrolling = false
            val hasPrevious = viewModel.currentPageIndex() > 0;
            // Example: with 3 groups lastIndex is 2, so Next is enabled on pages 0 and 1 and
            // disabled on page 2; a null list gives 0.
            val hasNext = viewModel.currentPageIndex() < (viewModel.rewardList.value?.lastIndex ?: 0);

            mBinding.onPrevious.isEnabled = hasPrevious
            mBinding.onNext.isEnabled = hasNext

            mBinding.onPrevious.alpha = if (hasPrevious) {
                1F
            } else {
                0.4F
            }

            mBinding.onNext.alpha = if (hasNext) {
                1F
            } else {
                0.4F
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentPkRankRewardListBinding =
        FragmentPkRankRewardListBinding.inflate(inflater)

    override fun initEvent() {
        mBinding.onPrevious.setOnClickListener { // 向左滑动到上一页
            isSmoothScrolling = true
            viewModel.setPreviousRankingCount()
        }
        mBinding.onNext.setOnClickListener { // 向右滑动到下一页
            // Taps are ignored until the pending rankingCount emission has been handled.
            if (isSmoothScrolling) return@setOnClickListener
            isSmoothScrolling = true
            viewModel.setNextRankingCount()
        }
    }

    override fun initListener() {

    }

}
