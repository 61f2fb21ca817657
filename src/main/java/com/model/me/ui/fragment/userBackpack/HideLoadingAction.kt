/*
 * Callback that hides the fragment's loading indicator when it is invoked.
 */
package com.model.me.ui.fragment.userBackpack

/**
 * 操作回调：隐藏 Loading
 */
class HideLoadingAction(private val fragment: UserBagEnterRoomBannerFragment) : () -> Unit {
    override fun invoke() {
        fragment.showLoading(false)
    }
}
