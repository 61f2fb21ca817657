/*
 * Turns any failed reward config request into a null result, so RewardConfigLoaded shows an empty
 * list.
 */
package com.model.main.ui.viewmodel.pkRanking

import com.base.network.bean.PkRewardConfigInfoBean

class RewardConfigFailureCallback(
    val callback: (PkRewardConfigInfoBean?) -> Unit,
) : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        this.callback.invoke(null)
    }
}
