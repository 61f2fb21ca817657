/*
 * Reacts to radio-button changes on the PK ranking screen by asking the activity's view model to
 * reload both the ranking list and the reward config. One instance serves either the list-type
 * group or the day/week period group, chosen by kind, and each checked button triggers both loads
 * with the same argument.
 */
package com.model.main.ui.activity

import android.widget.RadioGroup
import com.cheers.samer.R
import com.model.main.ui.adapter.pkRanking.PKRankingListStatisticType
import com.model.main.ui.adapter.pkRanking.PKRankingListType
import com.model.main.ui.viewmodel.pkRanking.PkRankViewModel

class PkRankCheckedListener(
    val activity: PkRankActivity,
    val kind: Int,
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // kind 0 means the group picks the list type, and any other value means it picks the
        // period; a checked id matching no case, such as -1 when the group is cleared, loads
        // nothing.
        when (kind) {
            0 -> {
                //按榜单类型加载数据
                when (checkedId) {
                    // Both calls get the same type so the rewards shown match the list shown.
                    R.id.rbPkRankingWealth -> {
                        activity.viewModel.loadPkOverallRankingList(PKRankingListType.WEALTH)
                        activity.viewModel.loadPkRewardConfig(PKRankingListType.WEALTH)
                    }
                    R.id.rbPkRankingCharm -> {
                        activity.viewModel.loadPkOverallRankingList(PKRankingListType.CHARM)
                        activity.viewModel.loadPkRewardConfig(PKRankingListType.CHARM)
                    }
                    R.id.rbPkRankingRoom -> {
                        activity.viewModel.loadPkOverallRankingList(PKRankingListType.OVERALL)
                        activity.viewModel.loadPkRewardConfig(PKRankingListType.OVERALL)
                    }
                }
            }
            else -> {
                //加载数据
                when (checkedId) {
                    //加载天榜数据
                    R.id.rbPkRankingDay -> {
                        // Only the period is passed by name, so the other parameters keep their
                        // defaults.
                        activity.viewModel.loadPkOverallRankingList(statisticType = PKRankingListStatisticType.DAY)
                        activity.viewModel.loadPkRewardConfig(statisticType = PKRankingListStatisticType.DAY)
                    }
                    //加载周榜数据
                    R.id.rbPkRankingWeek -> {
                        activity.viewModel.loadPkOverallRankingList(statisticType = PKRankingListStatisticType.WEEK)
                        activity.viewModel.loadPkRewardConfig(statisticType = PKRankingListStatisticType.WEEK)
                    }
                }
            }
        }
    }
}
