package com.model.room.ui.fragment

internal class LoadStateObserver1(private val fragment: InviteRewardDetailsFragment) :
    (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        // Null is treated like false and calls loadMoreEnd.
        if (show == true) {
            fragment.adapter.loadMoreModule.loadMoreComplete()
        } else {
            fragment.adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
