/*
 * Holds the pay screen's observable state: a loading flag that starts false, and the pay channel,
 * whose one case carries a nullable in-app product id.
 */
package com.base.common.view.web

import com.base.common.base.base.BaseViewModel
import state.ObservableState

class PayViewModel : BaseViewModel() {
    val isLoading = ObservableState(false)
    val payChannel = ObservableState<PayChannel>()

    sealed class PayChannel {
        data class PayChannelLoaded(val iapProductId:String?) : PayChannel()
    }
}
