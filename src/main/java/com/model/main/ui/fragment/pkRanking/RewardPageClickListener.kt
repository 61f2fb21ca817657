/*
 * Click handler for the reward page arrows: position 0 moves the view model's rankingCount one
 * step back, and any other position moves it one step forward, staying between 0 and the last
 * index of rewardPages. Before moving, it stores in the fragment's canChangePage whether that step
 * was possible.
 */
package com.model.main.ui.fragment.pkRanking

import android.view.View

class RewardPageClickListener(
    private val fragment: PkRankRewardListFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (position) {
            // go to the previous reward page
            0 -> {
                fragment.canChangePage = fragment.viewModel.currentIndex() > 0
                val model = fragment.viewModel
                val index = model.currentIndex()
                if (index > 0) {
                    model.rankingCount.value = index - 1
                }
            }

            // go to the next reward page
            else -> {
                fragment.canChangePage =
                    fragment.viewModel.currentIndex() < (fragment.viewModel.rewardPages.value?.lastIndex
                        ?: 0)
                val model = fragment.viewModel
                val index = model.currentIndex()
                // A null rewardPages counts as lastIndex 0, so no forward step happens.
                if (index < (model.rewardPages.value?.lastIndex ?: 0)) {
                    model.rankingCount.value = index + 1
                }
            }
        }
    }
}
