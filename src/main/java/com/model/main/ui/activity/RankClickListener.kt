/*
 * Handles clicks on the ranking screen: kind 0 closes the activity, and any other kind asks the
 * view model's events to select a page type.
 */
package com.model.main.ui.activity

import android.view.View
import com.model.main.ui.viewmodel.RankViewModel

class RankClickListener constructor(
    val activity: RankActivity,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            //退出
            0 -> {
                val rankFlag = RankActivity.rankFlag
                activity.finish()
            }
            //切换页面类型
            else -> {
                val rankFlag = RankActivity.rankFlag
                // A pendingType of 2 maps to First, and every other value, such as 0 or 1, maps to
                // Second.
                val curPageType: RankViewModel.PageType = if (activity.pendingType == 2)
                    RankViewModel.PageType.First
                else
                    RankViewModel.PageType.Second
                activity.viewModel.events.selectType(
                    curPageType,
                )
            }
        }
    }
}
