/*
 * Builds the reward list shown on the PK ranking page from a reward config result, one group of
 * rows per config entry.
 */
package com.model.main.ui.viewmodel.pkRanking

import androidx.lifecycle.viewModelScope
import com.base.network.bean.PkRewardConfigInfoBean
import com.model.main.ui.adapter.pkRanking.PkRewardBean
import com.model.main.ui.adapter.pkRanking.PkRewardTypeEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RewardConfigLoaded(
    private val model: PkRankViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val data = p1 as PkRewardConfigInfoBean?
        if (data == null) {
            model.rewardList.value = ArrayList()
            model.rankingCount.value = 0
        } else {
            // 在后台线程组装奖励列表，再切回主线程更新
            model.viewModelScope.launch(Dispatchers.Default) {
                // Each group starts with a TITLE row followed by one ONE_ITEM row per reward; a
                // null rewardList leaves only the title row.
                val list = ArrayList<ArrayList<PkRewardBean>>()
                data.forEach { bean ->
                    val rewardsList = bean.rewardList ?: emptyList()
                    val itemList = ArrayList<PkRewardBean>()
                    itemList.add(
                        PkRewardBean(
                            type = PkRewardTypeEnum.TITLE,
                            title = bean.title,
                            count = 1
                        )
                    )
                    // index and size let each row know its position within its own group. Example:
                    // two rewards give rows with index 0 and 1, both with size 2.
                    rewardsList.forEachIndexed { index, item ->
                        itemList.add(
                            PkRewardBean(
                                type = PkRewardTypeEnum.ONE_ITEM,
                                name = item?.rewardName,
                                iconUrl = item?.rewardImage,
                                desc = item?.rewardNum,
                                count = 1,
                                rewardType = item?.type,
                                index = index,
                                size = rewardsList.size
                            )
                        )
                    }
                    list.add(itemList)
                }
                // Results are built on Dispatchers.Default but are assigned only after switching
                // back to Main.
                withContext(Dispatchers.Main) {
                    model.rewardList.value = list
                    model.rankingCount.value = 0
                }
            }
        }
    }
}
