/*
 * Unwraps the data from a successful reward config response and passes it on, typed as
 * PkRewardConfigInfoBean.
 */
package com.model.main.ui.viewmodel.pkRanking

import model.BaseResponse as ApiResponse
import com.base.network.bean.PkRewardConfigInfoBean

class RewardConfigSuccessCallback(
    val callback: (PkRewardConfigInfoBean?) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null response forwards null, while a response of any other type fails the cast.
        val response = p1 as ApiResponse<*>?
        this.callback.invoke(response?.data as PkRewardConfigInfoBean?)
    }
}
