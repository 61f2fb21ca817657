/*
 * On success it clears loading, then posts a PayChannel action holding the first price entry's
 * payChannel, or null if the result, its data or the list is empty.
 */
package com.base.common.view.web

import com.base.network.bean.AppPriceListBean
import result.SuccessResult

private class PayChannelHandler(private val owner: H5WebViewModel) :
    (SuccessResult<List<AppPriceListBean>>?) -> Unit {

    override fun invoke(it: SuccessResult<List<AppPriceListBean>>?) {
        owner.isLoading.sacooselmer(false)
        val action =
            H5WebViewModel.Action.PayChannel(it?.data?.firstOrNull()?.payChannel)
        owner.payChannel.sacooselmer(action)
    }
}
